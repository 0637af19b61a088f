/*
 * Cancels the booking of a schedule on the IO dispatcher, then updates the view model's booking
 * state from the outcome. Success may start a wait timer. Failure publishes a failed
 * BookingResult.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class CancelBookingCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                CancelBookingResultCoroutine(this@apply, schedule).execute()
            }.let {
                when (it) {
                    is Result.Success -> {
                        // The timer starts only while stopped is false. Otherwise a success leaves
                        // bookingResult and countDownTimer unchanged.
                        if (!stopped) {
                            countDownTimer = BookingWaitTimer(bookingResult, messageResId).start()
                        }
                    }

                    is Result.Failure -> {
                        // Result types other than Success and Failure fall through the when and
                        // change nothing.
                        bookingResult.value = BookingResult(false)
                    }
                }
            }
        }
    }
}
