/*
 * Builds the navigation action to the exercise list and packs its ObsaLinWorkoutInfo into a Bundle
 * under the "workoutInfo" key, the same key ObsaLinExerciseListFragmentArgs.fromBundle requires on
 * the receiving side.
 */
package obsalin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import java.io.Serializable

/**
 * Navigation to the exercise list; the key must match what ObsaLinExerciseListFragmentArgs
 * reads.
 */
data class ActionToObsaLinListExercise(
    val workoutInfo: ObsaLinWorkoutInfo,
) : NavDirections {
    override val actionId: Int = R.id.action_to_self_training_list_exercise
    /**
     * A new Bundle is built on every read of this property, so callers never share one instance.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class rather than the runtime instance, so every call
            // takes the same branch, and a type implementing both interfaces is always written
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java)) {
                result.putParcelable("workoutInfo", this.workoutInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java)) {
                result.putSerializable("workoutInfo", this.workoutInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ObsaLinWorkoutInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
