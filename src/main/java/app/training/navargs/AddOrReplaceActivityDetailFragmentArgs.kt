/*
 * Holds the three required navigation arguments for the activity detail screen and rebuilds them
 * from a Bundle. fromBundle checks the keys in the order action, basicData, newActivity. It throws
 * at the first key that is absent or holds null, so an instance is never built with a gap. The two
 * object arguments also pass a runtime check that their class is Parcelable or Serializable.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddOrReplaceActivityDetailFragmentArgs(
    val action: Int,
    val basicData: AddOrReplaceBasicData,
    val newActivity: Activity
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceActivityDetailFragmentArgs {
            // Lets the Bundle unmarshal the app's Parcelable or Serializable classes with this
            // class's loader instead of the default one.
            bundle.classLoader = AddOrReplaceActivityDetailFragmentArgs::class.java.classLoader
            val action: Int
            if (bundle.containsKey("action")) {
                // getInt returns 0 when the key holds a value that is not an Int, so a wrong type
                // is not rejected here.
                action = bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }

            val basicData: AddOrReplaceBasicData?
            if (bundle.containsKey("basicData")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same result on every call.
                if (!Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) && !Serializable::class.java.isAssignableFrom(
                        AddOrReplaceBasicData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A value of another type stored under this key throws ClassCastException on this
                // cast.
                basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                if (basicData == null) {
                    throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }

            val newActivity: Activity?
            if (bundle.containsKey("newActivity")) {
                if (!Parcelable::class.java.isAssignableFrom(Activity::class.java) && !Serializable::class.java.isAssignableFrom(
                        Activity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Activity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Like basicData, a stored null is rejected even though the key is present.
                newActivity = bundle.get("newActivity") as Activity?
                if (newActivity == null) {
                    throw IllegalArgumentException("Argument \"newActivity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newActivity\" is missing and does not have an android:defaultValue")
            }

            return AddOrReplaceActivityDetailFragmentArgs(action, basicData, newActivity)
        }
    }
}
