/*
 * Replaces an existing exercise entry with a sport and reports success through saveResult, using
 * the same repository call as replaceActivityStep.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun AddOrReplaceSportActivityViewModel.replaceSportStep(
    exercise: Exercise,
    sportPosition: Int
) {
    saveResult.setValue(
        withContext(Dispatchers.Default) {
            // sportPosition goes in as newElementId, and the workout header, day and week are read
            // from the replaced exercise.
            addOrReplaceRepository.replaceElement(
                exercise = exercise,
                newElementId = sportPosition,
                idWorkoutHeader = exercise.idWorkoutHeader,
                numberDay = exercise.numberDay,
                numberWeek = exercise.numberWeek
            )
        } is Result.Success
    )
}
