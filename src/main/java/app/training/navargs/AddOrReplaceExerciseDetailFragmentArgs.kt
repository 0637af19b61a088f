/*
 * Holds the three required navigation arguments for the exercise detail screen and rebuilds them
 * from a Bundle. fromBundle reads action, then basicData, then newExercise. Any absent key or null
 * object value throws IllegalArgumentException, and the first failing key decides the message.
 * Object arguments must have a Parcelable or Serializable class, checked at runtime, or
 * UnsupportedOperationException is thrown.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddOrReplaceExerciseDetailFragmentArgs(
    val action: Int,
    val basicData: AddOrReplaceBasicData,
    val newExercise: ExercisesObjectiveFilterItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseDetailFragmentArgs {
            // Points the Bundle at this class's loader so the app's own Parcelable or Serializable
            // types can be read back.
            bundle.classLoader = AddOrReplaceExerciseDetailFragmentArgs::class.java.classLoader
            val action: Int
            if (bundle.containsKey("action")) {
                // A non-Int value under this key reads as 0 instead of failing.
                action = bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }

            val basicData: AddOrReplaceBasicData?
            if (bundle.containsKey("basicData")) {
                // This depends only on the declared type, so it either always passes or always
                // throws for a given build.
                if (!Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) && !Serializable::class.java.isAssignableFrom(
                        AddOrReplaceBasicData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type fails this cast with ClassCastException.
                basicData = bundle.get("basicData") as AddOrReplaceBasicData?
                if (basicData == null) {
                    throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
            }

            val newExercise: ExercisesObjectiveFilterItem?
            if (bundle.containsKey("newExercise")) {
                if (!Parcelable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        ExercisesObjectiveFilterItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ExercisesObjectiveFilterItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Key present but value null is treated as an error, separately from the key being
                // absent.
                newExercise = bundle.get("newExercise") as ExercisesObjectiveFilterItem?
                if (newExercise == null) {
                    throw IllegalArgumentException("Argument \"newExercise\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newExercise\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three checks above passed.
            return AddOrReplaceExerciseDetailFragmentArgs(action, basicData, newExercise)
        }
    }
}
