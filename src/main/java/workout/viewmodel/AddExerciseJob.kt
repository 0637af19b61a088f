/*
 * Adds a single exercise to a given week and day of a workout header. It wraps the exercise in a
 * one-element list for the repository's batch add call, which runs on the IO dispatcher, then
 * publishes true on resultLiveData only for a Result.Success.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class AddExerciseJob(
    val viewModel: AddOrReplaceExerciseDetailViewModel,
    val workoutHeaderId: Int,
    val exerciseId: Int,
    val numberWeek: Int,
    val numberDay: Int
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            val listAdd: ArrayList<AddExercise> = ArrayList()
            val exercises = AddExercise(
                idExercise = exerciseId,
                idHeader = workoutHeaderId,
                numberWeek = numberWeek,
                numberDay = numberDay
            )
            listAdd.add(exercises)
            viewModel.addOrReplaceExerciseRepository.addExerciseActivityOrSportSession(
                workoutHeaderId,
                listAdd
            )
        }
        viewModel.resultLiveData.value = result is Result.Success
    }
}
