/*
 * Cancels a staff-assigned task through the task service repository on the IO dispatcher. It
 * publishes true to bookingCancelledLiveData only on Result.Success; any other result publishes
 * false.
 */
package app.bravevan.booking

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import result.Result

fun requestCancelAppointmentByIdStaffAssignTask(viewModel: InductionBookingDetailViewModel, bookingId: Int, staffAssignTask: Int) {
    viewModel.apply {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // bookingId is sent as idTask and staffAssignTask as idStaff.
                taskServiceRepository.cancelTaskService(
                    idStaff = staffAssignTask,
                    idTask = bookingId
                )
            }
            bookingCancelledLiveData.value = response is Result.Success
        }
    }
}
