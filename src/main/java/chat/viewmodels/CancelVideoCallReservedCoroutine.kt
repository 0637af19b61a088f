package chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class CancelVideoCallReservedCoroutine(
    private val viewModel: ScheduledVideoCallViewModel,
    private val centerId: Int,
    private val scheduleNumber: Int
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            // The IO dispatcher keeps the network call off the main thread; the value is set after
            // returning.
            // The staff service's path takes the appointment (idStaffAssignTask) first, then its task.
            viewModel.taskServiceRepository.cancelService(scheduleNumber, centerId)
        }
        // Only a Boolean is posted; failure details are not passed on.
        viewModel.cancelResultLiveData.value = result is Result.Success
    }
}
