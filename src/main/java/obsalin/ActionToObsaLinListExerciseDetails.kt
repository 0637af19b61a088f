/*
 * Navigation action to the exercise details screen that stores its ObsaLinExerciseDetailsInfo in
 * the arguments Bundle under "exerciseInfo", which ObsaLinExerciseDetailsFragmentArgs.fromBundle
 * reads back and casts to the same type.
 */
package obsalin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

data class ActionToObsaLinListExerciseDetails(
    val exerciseInfo: ObsaLinExerciseDetailsInfo,
) : NavDirections {
    override val actionId: Int = R.id.action_to_self_training_list_exercise_details
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable on the declared class, so the chosen put
            // call never varies between calls, and a type implementing neither makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
                result.putParcelable("exerciseInfo", this.exerciseInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
                result.putSerializable("exerciseInfo", this.exerciseInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ObsaLinExerciseDetailsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
