/*
 * Holds the optional diet day passed to the diet screen through navigation and rebuilds it from a
 * Bundle. A missing key gives a null day, the same as the constructor default.
 */
package app.diet2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.diet.DietViewData
import java.io.Serializable

data class DietFragmentArgs(
    val dietDay: DietViewData? = null
) : NavArgs {

    companion object {

        @Suppress("unchecked_cast", "deprecation", "ktlint:standard:max-line-length")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietFragmentArgs {
            // Sets the class loader so the parcelled or serialized DietViewData can be restored
            // with the app's classes.
            bundle.classLoader = DietFragmentArgs::class.java.classLoader
            val __dietDay: DietViewData?
            if (bundle.containsKey("dietDay")) {
                // Checks that DietViewData is Parcelable or Serializable before the untyped
                // bundle.get cast, and throws UnsupportedOperationException if it is neither.
                if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java) || Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                    __dietDay = bundle.get("dietDay") as DietViewData?
                } else {
                    throw UnsupportedOperationException(DietViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __dietDay = null
            }
            return DietFragmentArgs(__dietDay)
        }
    }
}
