/*
 * Schedules a staff member for an induction task on the IO dispatcher, using the booking's staff
 * id and date with the action's group task and task ids. It then posts true or false to
 * bookingCancelledLiveData, depending on whether the result is a Result.Success.
 */
package app.bravevan.booking

import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun InductionBookingDetailViewModel.requestBookAppointmentSuspend(
    bookingData: BookingData,
    actionInfo: BookingAction
) {
    val result = withContext(Dispatchers.IO) {
        // A null idStaff skips the repository and yields a Result.Failure, so false is posted;
        // missing group task or task ids are sent as 0.
        bookingData.idStaff?.toInt()?.let {
            braveVanRepository.sheduleTaskMember(
                actionInfo.idMemberGroupTask ?: 0,
                actionInfo.idTask ?: 0,
                it,
                bookingData.date
            )
        } ?: Result.Failure(Throwable(), null)
    }

    bookingCancelledLiveData.value = (result as? Result.Success<Any>) != null
}
