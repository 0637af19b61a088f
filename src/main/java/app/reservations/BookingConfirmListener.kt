/*
 * Handles the action button of the cancel-confirmation screen. It stores the row position on the
 * fragment, calls onCancel on the fragment's bookingListener if there is one, and then asks the
 * view model to cancel the schedule's booking inside the view model's scope.
 */
package app.reservations

import androidx.lifecycle.viewModelScope
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import app.dialog.ResultScreenFragment
import app.timetable.viewmodel.CancelBookingCoroutine
import kotlinx.coroutines.launch
import strings.StringUtils

class BookingConfirmListener(
    val thisFragment: ElbeMexFragment,
    private val position: Int,
    private val schedule: Schedule,
) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        // ReservationObserver reads fragment.position when it later updates a row, so it is
        // written first.
        thisFragment.position = position
        thisFragment.bookingListener?.onCancel()
        thisFragment.viewModel.run {
            val client = signalRClient
            // Cancellation runs only when the hub connection has an id, as for a booking; otherwise
            // a failed result is posted at once.
            client?.connect()
            if (StringUtils.isNotEmpty(client?.connection?.connectionId)) {
                // bookingScheduleId already names this schedule before the cancellation coroutine
                // starts.
                bookingScheduleId = schedule.id
                viewModelScope.launch {
                    CancelBookingCoroutine(this@run, schedule).execute()
                }
            } else {
                // The failure message is passed as a string resource id, not as text.
                bookingResult.value = BookingResult(false, R.string.txt_not_process_booking_now)
            }
        }
    }
}
