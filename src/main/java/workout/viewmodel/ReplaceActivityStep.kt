/*
 * Replaces an existing exercise entry with another element and posts true to saveResult only when
 * the repository returns Result.Success.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun AddOrReplaceSportActivityViewModel.replaceActivityStep(
    exercise: Exercise,
    position: Int
) {
    saveResult.setValue(
        withContext(Dispatchers.Default) {
            // position is passed as newElementId, and the header, day and week are read from the
            // exercise being replaced.
            addOrReplaceRepository.replaceElement(
                exercise = exercise,
                newElementId = position,
                idWorkoutHeader = exercise.idWorkoutHeader,
                numberDay = exercise.numberDay,
                numberWeek = exercise.numberWeek
            )
        } is Result.Success
    )
}
