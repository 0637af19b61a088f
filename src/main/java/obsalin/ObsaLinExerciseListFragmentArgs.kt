/*
 * Reads the exercise list screen's arguments back from the Bundle that ActionToObsaLinListExercise
 * writes under "workoutInfo". fromBundle throws IllegalArgumentException when the key is absent or
 * holds null. It throws UnsupportedOperationException when ObsaLinWorkoutInfo is neither
 * Parcelable nor Serializable.
 */
package obsalin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import java.io.Serializable

data class ObsaLinExerciseListFragmentArgs(
    val workoutInfo: ObsaLinWorkoutInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObsaLinExerciseListFragmentArgs {
            // The loader is installed before containsKey, which may already trigger unparcelling
            // of the bundle contents.
            bundle.classLoader = ObsaLinExerciseListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("workoutInfo")) {
                throw IllegalArgumentException("Required argument \"workoutInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java)
            ) {
                throw UnsupportedOperationException(
                    ObsaLinWorkoutInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type stored under this key fails at this cast instead of later in
            // the fragment.
            @Suppress("UNCHECKED_CAST") val workoutInfo: ObsaLinWorkoutInfo? = bundle.get(
                "workoutInfo"
            ) as ObsaLinWorkoutInfo?
            if (workoutInfo == null) {
                throw IllegalArgumentException("Argument \"workoutInfo\" is marked as non-null but was passed a null value.")
            }
            return ObsaLinExerciseListFragmentArgs(workoutInfo)
        }
    }
}
