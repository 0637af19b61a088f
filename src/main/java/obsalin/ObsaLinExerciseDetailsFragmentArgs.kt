/*
 * Rebuilds the details screen's arguments from a Bundle. fromBundle sets the class loader,
 * requires the "exerciseInfo" key, checks that the declared type is Parcelable or Serializable,
 * then reads the value, casts it and rejects null. It is the reading side of
 * ActionToObsaLinListExerciseDetails.
 */
package obsalin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

data class ObsaLinExerciseDetailsFragmentArgs(
    val exerciseInfo: ObsaLinExerciseDetailsInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObsaLinExerciseDetailsFragmentArgs {
            // The loader is set before any read so a parcelled value can be restored with classes
            // visible to this module.
            bundle.classLoader = ObsaLinExerciseDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("exerciseInfo")) {
                throw IllegalArgumentException("Required argument \"exerciseInfo\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on the class, so it passes or fails the same way for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)
            ) {
                throw UnsupportedOperationException(
                    ObsaLinExerciseDetailsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type stored under the key fails at this cast with
            // ClassCastException, while a stored null passes the cast and is rejected just below.
            @Suppress("UNCHECKED_CAST") val exerciseInfo: ObsaLinExerciseDetailsInfo? = bundle.get(
                "exerciseInfo"
            ) as ObsaLinExerciseDetailsInfo?
            if (exerciseInfo == null) {
                throw IllegalArgumentException("Argument \"exerciseInfo\" is marked as non-null but was passed a null value.")
            }
            return ObsaLinExerciseDetailsFragmentArgs(exerciseInfo)
        }
    }
}
