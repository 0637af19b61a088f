/*
 * Finishes a workout through the repository on the IO dispatcher and publishes the outcome in
 * validationState: the returned data on success and -1 on failure. When asked to validate
 * everything, the request first lists every still-open exercise of exerciseList as validated. That
 * list is built inside the IO block, so exerciseList is read off the main thread.
 */
package workout.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.ValidateWorkout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

fun WorkoutViewModel.finishWorkout(validateAllBeforeFinishing: Boolean, typeWorkout: Int) {
    viewModelScope.launch {
        val finishResult = withContext(Dispatchers.IO) {
            trainingRepository.finishWorkout(
                getValidateWorkoutList(validateAllBeforeFinishing),
                typeWorkout
            )
        }
        when (finishResult) {
            is Result.Success -> validationState.value = finishResult.data
            is Result.Failure -> validationState.value = -1
        }
    }
}

/**
 * Returns an empty list when validateAll is false; otherwise each open exercise becomes
 * ValidateWorkout(idExerciseDetail, true), so three exercises of which one is completed give two
 * entries.
 */
private fun WorkoutViewModel.getValidateWorkoutList(validateAll: Boolean): ArrayList<ValidateWorkout> {
    val list = ArrayList<ValidateWorkout>()
    if (validateAll) {
        for (exercise in exerciseList) {
            // Exercises already completed, validated or cancelled are skipped
            val alreadyClosed = exercise.isCompleted ||
                !exercise.dateValidation.isNullOrEmpty() ||
                !exercise.dateCancelation.isNullOrEmpty()
            if (!alreadyClosed) {
                list.add(ValidateWorkout(exercise.idExerciseDetail, true))
            }
        }
    }
    return list
}
