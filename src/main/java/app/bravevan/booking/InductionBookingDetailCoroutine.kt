/*
 * Loads one scheduled task from the BraveVan repository by task id and staff-assign task id, and
 * publishes it as a one-element list in bookingsLiveData. The request runs on the IO dispatcher,
 * and the value is set after withContext returns to the launching dispatcher. Null marks a failed
 * load.
 */
package app.bravevan.booking

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import result.Result

fun requestInductionBookingDetail(
    viewModel: InductionBookingDetailViewModel,
    duration: Int,
    taskId: Int,
    staffAssignTaskId: Int
){
    viewModel.apply {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // Arguments are positional: taskId goes first and staffAssignTaskId second.
                braveVanRepository.getSheduleTask(taskId, staffAssignTaskId)
            }
            when (response) {
                is Result.Success -> {
                    bookingsLiveData.value = arrayListOf(
                        viewModel.toBookingData(
                            getSheduleTask = response.data,
                            duration = duration
                        )
                    )
                }
                is Result.Failure -> {
                    bookingsLiveData.value = null
                }
            }
        }
    }
}
