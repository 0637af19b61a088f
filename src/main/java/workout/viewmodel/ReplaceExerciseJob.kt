/*
 * Replaces the element at a position with the given exercise on the IO dispatcher, taking the
 * header, day and week from the exercise itself. It then publishes true on resultLiveData only for
 * a Result.Success.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class ReplaceExerciseJob(
    val viewModel: AddOrReplaceExerciseDetailViewModel,
    val exercise: Exercise,
    val position: Int,
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.addOrReplaceExerciseRepository.replaceElement(
                exercise,
                position,
                exercise.idWorkoutHeader,
                exercise.numberDay,
                exercise.numberWeek
            )
        }
        viewModel.resultLiveData.value = result is Result.Success
    }
}
