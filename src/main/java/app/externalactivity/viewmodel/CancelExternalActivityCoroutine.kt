/*
 * Cancels an external activity on the IO dispatcher through the view model's task service
 * repository, then sets cancelResultLiveData to true only for Result.Success.
 */
package app.externalactivity.viewmodel

import com.zalnerix.common.entities.api.home.DiaryActivityActions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import result.Result

class CancelExternalActivityCoroutine(
    private val viewModel: ExternalActivityViewModel,
    private val actionId: Int,
    private val activityId: Int,
    private val centerId: Int
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            // Only the ACTIVITY_TO_WEB action id uses cancelService; every other action id goes to
            // cancelTaskService.
            if (actionId == DiaryActivityActions.ACTIVITY_TO_WEB.id) {
                viewModel.taskServiceRepository.cancelService(activityId, centerId)
            } else {
                viewModel.taskServiceRepository.cancelTaskService(activityId, centerId)
            }
        }
        viewModel.cancelResultLiveData.value = when (result) {
            is Result.Success -> true
            else -> false
        }
    }
}
