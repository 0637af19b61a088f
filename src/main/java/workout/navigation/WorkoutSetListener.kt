/*
 * Turns a value picked in a result dialog into a cancel request for the fragment's current
 * exercise. It shows the loading dialog, then launches requestCancelExercise in the view model's
 * scope.
 */
package workout.navigation

import androidx.lifecycle.viewModelScope
import app.dialog.ResultScreenFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import kotlinx.coroutines.launch
import workout.viewmodel.requestCancelExercise

class WorkoutSetListener(
    private val fragment: WorkoutDetailsFragment,
) : ResultScreenFragment.IntCallback {
    override fun onValueSelected(value: Int) {
        fragment.loadingDialog?.show()
        // The set number is the value plus one, e.g. 0 becomes set 1.
        val set = value.plus(1)
        val viewModel = fragment.viewModel
        val idWorkoutHeader = fragment.args.exercise.idWorkoutHeader
        val idExerciseDetail = fragment.args.exercise.idExerciseDetail
        viewModel.viewModelScope.launch {
            viewModel.requestCancelExercise(idWorkoutHeader, idExerciseDetail, set)
        }
    }
}
