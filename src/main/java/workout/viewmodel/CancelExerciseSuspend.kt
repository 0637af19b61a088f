/*
 * Cancels an exercise on the IO dispatcher, then reloads the workout session. It publishes the
 * exercise with the same detail id through editSeriesResult, or null if either call fails or no
 * exercise matches.
 */
package workout.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun WorkoutViewModel.cancelExerciseSuspend(
    idWorkoutHeader: Int,
    idExerciseDetail: Long,
    numberWeek: Int,
    idPartWorkout: Int,
    numberDay: Int,
) {
    val cancelExerciseResult = withContext(Dispatchers.IO) {
        trainingRepository.cancelExercise(
            idWorkoutHeader = idWorkoutHeader,
            sessionId = idExerciseDetail,
            reason = numberWeek,
        )
    }

    // Returning here skips the reload, so the exercise list and the session keep their state from
    // before the cancel.
    if (cancelExerciseResult !is Result.Success) {
        editSeriesResult.value = null
        return
    }

    val workoutResult = withContext(Dispatchers.IO) {
        trainingRepository.getWorkoutSession(
            idWorkoutHeader = idPartWorkout,
            idCalendarSession = numberDay,
        )
    }

    if (workoutResult is Result.Success) {
        // Cleared so that the lookup below searches only exercises collected from the reloaded
        // session.
        exerciseList.clear()
        workoutSession = workoutResult.data
        collectExercises()
        val exercise =
            exerciseList.firstOrNull { exercise -> exercise.idExerciseDetail == idExerciseDetail }
        editSeriesResult.value = exercise
    } else {
        editSeriesResult.value = null
    }
}
