/*
 * Deletes an exercise through the repository on the IO dispatcher. The successful result carries
 * the updated workout session, so the session is stored and its exercises are re-collected without
 * a second fetch.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.DeleteExercise
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun WorkoutViewModel.deleteExerciseSuspend(exercise: Exercise) {
    val deleteExerciseResult = withContext(Dispatchers.IO) {
        trainingRepository.deleteExercise(
            idWorkoutHeader = exercise.idWorkoutHeader,
            deleteExercise = DeleteExercise(
                idExerciseDetail = exercise.idExerciseDetail,
                idWorkoutHeader = exercise.idWorkoutHeader,
                idPartWorkout = exercise.idPartWorkout,
                numberDay = exercise.numberDay,
                numberWeek = exercise.numberWeek,
            ),
        )
    }

    if (deleteExerciseResult is Result.Success) {
        // The list is cleared before it is refilled, as in the cancel and validate paths.
        exerciseList.clear()
        workoutSession = deleteExerciseResult.data
        collectExercises()
        // Publishes the caller's exercise as it was passed in; unlike the cancel and validate
        // paths, it is not looked up in the refreshed list.
        exerciseToValidate.value = exercise
    } else {
        exerciseToValidate.value = null
    }
}
