/*
 * Navigation directions to the workout-details destination. They carry one workout-details object
 * under the "workoutDetailsData" key in a bundle built afresh on each read.
 */
package app.training.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class NavigateToWorkoutDetails(
    val workoutDetailsData: WorkoutDetailsData
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_workout_details
    override val arguments: Bundle
        get() = Bundle().apply {
            // The storage form is chosen by the declared class at each read. Parcelable is tried
            // first, then Serializable, and any other type throws when navigation asks for
            // arguments.
            if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                putParcelable("workoutDetailsData", workoutDetailsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                putSerializable("workoutDetailsData", workoutDetailsData as Serializable)
            } else {
                throw UnsupportedOperationException(WorkoutDetailsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
