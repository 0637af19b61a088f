/*
 * Holds the two required navigation arguments for the exercise screen and rebuilds them from a
 * Bundle. fromBundle reads action first and basicData second, throwing IllegalArgumentException at
 * the first absent key or null value.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddOrReplaceExerciseFragmentArgs(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseFragmentArgs {
            // Uses this class's loader so the Bundle can rebuild the app's Parcelable or
            // Serializable basicData.
            bundle.classLoader = AddOrReplaceExerciseFragmentArgs::class.java.classLoader
            val action: Int
            if (bundle.containsKey("action")) {
                // getInt yields 0 if the stored value is not an Int.
                action = bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }

            val basicData: AddOrReplaceBasicData?
            if (bundle.containsKey("basicData")) {
                // The check is made on the declared class, so it gives the same outcome on every
                // call.
                if (!Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) && !Serializable::class.java.isAssignableFrom(
                        AddOrReplaceBasicData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type throws ClassCastException here.
                basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                if (basicData == null) {
                    throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }

            return AddOrReplaceExerciseFragmentArgs(action, basicData)
        }
    }
}
