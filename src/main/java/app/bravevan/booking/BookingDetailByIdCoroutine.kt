/*
 * Loads the booking assigned to a staff member from the task service repository and publishes it
 * to bookingsLiveData as a one-element list. The call runs on the IO dispatcher inside
 * viewModelScope, so it stops when the view model is cleared. Failure publishes null rather than
 * an empty list.
 */
package app.bravevan.booking

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import result.Result

fun requestInductionBookingDetailByIdStaffAssignTask(
    viewModel: InductionBookingDetailViewModel,
    duration: Int,
    id: Int
){
    viewModel.apply {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                taskServiceRepository.getTaskService(
                    idStaff = id
                )
            }
            when (response) {
                is Result.Success -> {
                    // duration is not part of the response; it is only passed through to build the
                    // minutes label.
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
