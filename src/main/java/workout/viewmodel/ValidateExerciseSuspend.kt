/*
 * Sends an exercise for validation on the IO dispatcher, stores the returned session and rebuilds
 * the exercise list. It publishes the matching exercise through editSeriesResult.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun WorkoutViewModel.validateExerciseSuspend(exercise: Exercise) {
    val validExerciseResult = withContext(Dispatchers.IO) {
        trainingRepository.validateExercise(exercise = exercise)
    }
    // Only the refresh is guarded: an exception from collectExercises or the lookup publishes
    // null, while one thrown by the repository call goes to the caller.
    try {
        if (validExerciseResult is Result.Success) {
            exerciseList.clear()
            workoutSession = validExerciseResult.data
            collectExercises()
            val editedExercise = exerciseList.firstOrNull { exerciseSession ->
                exerciseSession.idExerciseDetail == exercise.idExerciseDetail
            }

            editSeriesResult.value = editedExercise
        } else {
            editSeriesResult.value = null
        }
    } catch (ex: Exception) {
        editSeriesResult.value = null
    }
}
