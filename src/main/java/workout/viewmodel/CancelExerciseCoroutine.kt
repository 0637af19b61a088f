/*
 * Cancels an exercise through the repository on the IO dispatcher, then sets typeUpdateState on
 * the main scope to true only for Result.Success and false for any failure.
 */
package workout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

internal fun WorkoutDetailsViewModel.requestCancelExercise(
    idExerciseDetail: Int,
    idTrainingSession: Long,
    position: Int,
) {
    viewModelScope.launch {
        val exerciseUpdateState = withContext(Dispatchers.IO) {
            trainingRepository.cancelExercise(idExerciseDetail, idTrainingSession, position)
        }
        typeUpdateState.value = exerciseUpdateState is Result.Success
    }
}
