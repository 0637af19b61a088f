package app.timetable.viewmodel

import android.os.CountDownTimer
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingResult

/**
 * Counts down 20 seconds, ticking each second; if nothing cancels it first, the booking is
 * reported as failed.
 */
internal class BookingWaitTimer(private val viewModel: MyReservationsViewModel) :
    CountDownTimer(20000, 1000) {
    override fun onFinish() {
        viewModel.bookingResult.value = BookingResult(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Tick times drift slightly, so each message is matched on a millisecond range rather than
        // an exact value.
        when (millisUntilFinished) {
            in 17000..19000 -> {
                viewModel.messageResId.value = R.string.txt_generic_loading
            }
            in 13000..14000 -> {
                viewModel.messageResId.value = R.string.message_wait_10_seconds
            }
            in 9000..10000 -> {
                viewModel.messageResId.value = R.string.message_wait_5_seconds
            }
        }
    }
}
