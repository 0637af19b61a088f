/*
 * Cancels a booking through the delete repository on the IO dispatcher, passing the view model's
 * token, then either starts a BookingWaitTimer or posts a failed BookingResult.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun MyReservationsViewModel.clickCancelBooking(schedule: Schedule) {
    var resultCancelActivity: Result<Any?>
    withContext(Dispatchers.IO) {
        resultCancelActivity = deleteBookingRepository.deleteBooking(schedule.id, token)
    }

    if (resultCancelActivity is Result.Success) {
        // When finished is true, a successful cancel starts no timer and posts nothing.
        if (!finished) {
            timer = BookingWaitTimer(this).start()
        }
    } else if (resultCancelActivity is Result.Failure) {
        bookingResult.value = BookingResult(false)
    }
}
