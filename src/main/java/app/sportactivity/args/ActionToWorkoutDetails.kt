/*
 * Navigation directions for action_to_workout_details that place a WorkoutDetailsData object in
 * the bundle under the key "workoutDetailsData", the key the receiving side has to read it by.
 */
package app.sportactivity.args

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToWorkoutDetails(
    val workoutDetailsData: WorkoutDetailsData
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_workout_details

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared type, so every instance takes the same branch, and the
        // cast cannot fail once that branch matches.
        if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
            result.putParcelable("workoutDetailsData", workoutDetailsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
            result.putSerializable("workoutDetailsData", workoutDetailsData as Serializable)
        } else {
            throw UnsupportedOperationException(WorkoutDetailsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
