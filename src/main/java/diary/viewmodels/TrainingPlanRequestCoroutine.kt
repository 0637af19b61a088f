/*
 * Fetches the workout resume on the IO dispatcher and turns the result into an action and optional
 * data, which it posts on the view model's workoutResumeResult. A success posts IS_VALID with the
 * data. A failure with error code 1001 posts IS_VALID without data. Any other failure, including
 * one with no error data, posts DELETE.
 */
package diary.viewmodels

import app.diary.model.DiaryItemAction
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class TrainingPlanRequestCoroutine(val scope: CoroutineScope, val viewModel: TrainingPlanViewModel) {

    suspend operator fun invoke(){

        // Only the fetch runs on IO. withContext returns to the caller's context before any value
        // is posted below.
        val trainingPlanFetchCoroutine = withContext(Dispatchers.IO){
            TrainingPlanFetchCoroutine(viewModel = viewModel).invoke()
        }

        when(trainingPlanFetchCoroutine){
            is Result.Success -> {
                val data = trainingPlanFetchCoroutine.data as WorkoutResumeData
                viewModel.workoutResumeResult.value = DiaryItemAction.IS_VALID to data
            }
            is Result.Failure -> when (val data = trainingPlanFetchCoroutine.data as ErrorData?) {
                null -> viewModel.workoutResumeResult.value = DiaryItemAction.DELETE to null
                else -> when (data.code) {
                    // Code 1001 keeps the card with null data, which the view model shows as
                    // Success without progress.
                    1001 -> {
                        viewModel.workoutResumeResult.value = DiaryItemAction.IS_VALID to null
                    }
                    else -> viewModel.workoutResumeResult.value = DiaryItemAction.DELETE to null
                }
            }
        }
    }
}
