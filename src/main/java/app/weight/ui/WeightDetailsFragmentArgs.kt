/*
 * Rebuilds the weight details arguments from a navigation Bundle, reversing
 * ActionToWeightDetails.arguments with the same keys. Both keys must be present. basculeWeightData
 * may map to null, while weightDetailsType must not.
 */
package app.weight.ui

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable
import androidx.navigation.NavArgs

data class WeightDetailsFragmentArgs(
  val basculeWeightData: WeightData?,
  val weightDetailsType: WeightDetailsType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeightDetailsFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel types defined in the
      // app's own classes.
      bundle.classLoader = WeightDetailsFragmentArgs::class.java.classLoader
      val __basculeWeightData : WeightData?
      if (bundle.containsKey("basculeWeightData")) {
        if (Parcelable::class.java.isAssignableFrom(WeightData::class.java) ||
            Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
          // The interface check only guards this read. bundle.get returns whatever is stored, and
          // the nullable cast accepts a stored null.
          __basculeWeightData = bundle.get("basculeWeightData") as WeightData?
        } else {
          throw UnsupportedOperationException(WeightData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basculeWeightData\" is missing and does not have an android:defaultValue")
      }
      val __weightDetailsType : WeightDetailsType?
      if (bundle.containsKey("weightDetailsType")) {
        if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java) ||
            Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
          __weightDetailsType = bundle.get("weightDetailsType") as WeightDetailsType?
        } else {
          throw UnsupportedOperationException(WeightDetailsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key holding null still passes containsKey, so null is rejected here separately. For
        // example, a Bundle with weightDetailsType mapped to null throws IllegalArgumentException.
        if (__weightDetailsType == null) {
          throw IllegalArgumentException("Argument \"weightDetailsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"weightDetailsType\" is missing and does not have an android:defaultValue")
      }
      return WeightDetailsFragmentArgs(__basculeWeightData, __weightDetailsType)
    }
  }
}
