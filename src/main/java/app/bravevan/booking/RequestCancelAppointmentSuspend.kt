/*
 * Cancels a scheduled task for the given member service on the IO dispatcher, passing the
 * booking's staff id. It posts true to bookingCancelledLiveData only on Result.Success. Without an
 * idStaff the repository is not called and false is posted.
 */
package app.bravevan.booking

import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun InductionBookingDetailViewModel.requestCancelAppointmentSuspend(
    bookingData: BookingData,
    idMemberService: Int
) {
    val result = withContext(Dispatchers.IO) {
        bookingData.idStaff?.toInt()?.let {
            braveVanRepository.cancelSheduleTask(
                idMemberService,
                it
            )
        } ?: Result.Failure(Throwable(), null)
    }

    bookingCancelledLiveData.value = (result as? Result.Success<Any>) != null
}
