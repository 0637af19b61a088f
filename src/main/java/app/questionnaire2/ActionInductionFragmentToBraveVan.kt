/*
 * Wraps a BraveVanConfigData as the navigation directions for the inductionFragment-to-braveVan
 * action, and builds a fresh Bundle on every read of arguments under the key inductionConfigData.
 */
package app.questionnaire2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import java.io.Serializable

data class ActionInductionFragmentToBraveVan(
    val inductionConfigData: BraveVanConfigData,
) : NavDirections {
    override val actionId: Int = R.id.action_inductionFragment_to_braveVan
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // with putParcelable, and the receiver must read it back under the same key.
            if (Parcelable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putParcelable("inductionConfigData", inductionConfigData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BraveVanConfigData::class.java)) {
                result.putSerializable("inductionConfigData", inductionConfigData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BraveVanConfigData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }
}
