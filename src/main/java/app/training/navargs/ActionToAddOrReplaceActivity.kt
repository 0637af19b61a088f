/*
 * Navigation directions to the add-or-replace activity. The action id picks the destination, and a
 * fresh argument bundle is built on every read. It holds the integer under "action" and the
 * basic-data object under "basicData".
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceActivity(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_activity
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("action", action)
            // The check runs on the declared class, not the runtime object, so the branch is the
            // same on every call. A type that is neither Parcelable nor Serializable makes reading
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putParcelable("basicData", basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putSerializable("basicData", basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
