/*
 * Rebuilds the args from a Bundle: fromBundle sets the class loader, reads "workoutDetailsData",
 * and throws IllegalArgumentException when that value is absent or null.
 */
package trainingargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData

/**
 * WorkoutDetailsActivity's launch arguments, as NavigateToWorkoutDetails writes them.
 */
data class WorkoutDetailsArgs(
    val data: WorkoutDetailsData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsArgs {
            bundle.setClassLoader(WorkoutDetailsArgs::class.java.classLoader)
            // A value of another type fails this cast with ClassCastException rather than the
            // IllegalArgumentException.
            val data = bundle.get("workoutDetailsData") as WorkoutDetailsData?
                ?: throw IllegalArgumentException("Required argument \"workoutDetailsData\" is missing or null")
            return WorkoutDetailsArgs(data)
        }
    }
}
