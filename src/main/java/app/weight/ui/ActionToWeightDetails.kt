/*
 * Navigation action toward weight details that carries an optional WeightData and a required
 * WeightDetailsType. Every read of arguments builds a fresh Bundle holding both values under fixed
 * keys. WeightDetailsFragmentArgs.fromBundle reads them back by those same names.
 */
package app.weight.ui

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToWeightDetails(
  val basculeWeightData: WeightData?,
  val weightDetailsType: WeightDetailsType
) : NavDirections {
  override val actionId = R.id.action_to_weight_details

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null basculeWeightData is still written under its key, so the receiver's containsKey
      // check passes and the value reads back as null.
      if (Parcelable::class.java.isAssignableFrom(WeightData::class.java)) {
        result.putParcelable("basculeWeightData", this.basculeWeightData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
        result.putSerializable("basculeWeightData", this.basculeWeightData as Serializable?)
      } else {
        throw UnsupportedOperationException(WeightData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each type is checked on its own. If either type implements neither interface, the whole
      // getter throws and no Bundle is returned.
      if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
        result.putParcelable("weightDetailsType", this.weightDetailsType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
        result.putSerializable("weightDetailsType", this.weightDetailsType as Serializable)
      } else {
        throw UnsupportedOperationException(WeightDetailsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
