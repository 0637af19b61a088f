/*
 * Loads the video-call access data for one staff member. On the IO dispatcher it reads the
 * selected center id and the login access token, passes them with the staff id to the
 * scheduled-call repository, then posts the result on the caller's context.
 */
package chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class GetVideoCallServiceDataAccessCoroutine(
    private val viewModel: ScheduledVideoCallViewModel,
    private val staffId: Int
) {
    suspend fun execute() {

        val result = withContext(Dispatchers.IO) {
            val centerId = viewModel.centersRepository.getSelectedCenterId()
            val memberId = viewModel.loginRepository.getAccessToken()
            viewModel.scheduledVideoCallRepository.getVideoCallServiceDataAccess(
                staffId, centerId, memberId
            )
        }
        // A failure posts null, so observers must treat null as an unsuccessful request.
        when (result) {
            is Result.Success -> viewModel.dataAccessLiveData.value = result.data
            is Result.Failure -> viewModel.dataAccessLiveData.value = null
        }
    }
}
