/*
 * Rebuilds the sport detail screen's arguments from a Bundle written by
 * ActionToAddOrReplaceSportDetail. fromBundle checks the three keys in turn and throws
 * IllegalArgumentException at the first one that is absent or, for the two objects, null. So a
 * returned instance always holds non-null values.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class AddOrReplaceSportDetailFragmentArgs(

    val action: Int,

    val basicData: AddOrReplaceBasicData,

    val newSport: Sport,

    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceSportDetailFragmentArgs {
            // Sets the loader used to unparcel custom classes; without it, reading the Parcelable
            // values can fail to find the app's classes.
            bundle.setClassLoader(AddOrReplaceSportDetailFragmentArgs::class.java.classLoader)
            val __action : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // look the same as a stored zero.
            if (bundle.containsKey("action")) {
                __action = bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            val __basicData : AddOrReplaceBasicData?
            if (bundle.containsKey("basicData")) {
                // The type test uses the declared class, so either form the sender wrote is
                // accepted. bundle.get returns the stored object, and a value of another type
                // throws ClassCastException at the cast.
                if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                    __basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                } else {
                    throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__basicData == null) {
                    throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }
            val __newSport : Sport?
            if (bundle.containsKey("newSport")) {
                if (Parcelable::class.java.isAssignableFrom(Sport::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sport::class.java)) {
                    __newSport = bundle.get("newSport") as Sport?
                } else {
                    throw UnsupportedOperationException(Sport::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__newSport == null) {
                    throw IllegalArgumentException("Argument \"newSport\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newSport\" is missing and does not have an android:defaultValue")
            }
            return AddOrReplaceSportDetailFragmentArgs(__action, __basicData, __newSport)
        }
    }
}
