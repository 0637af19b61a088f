/*
 * Sends one exercise's validation to the repository on the IO dispatcher, then sets
 * typeUpdateState to true on Result.Success and false on any other result.
 */
package workout.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

internal fun WorkoutDetailsViewModel.requestValidateExercise(exercise: Exercise) {
    viewModelScope.launch {
        val resultState = withContext(Dispatchers.IO) {
            trainingRepository.validateExercise(exercise)
        }
        typeUpdateState.value = resultState is Result.Success
    }
}
