package app.timetable.viewmodel

import android.os.CountDownTimer
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingResult

/**
 * The timetable's wait for the hub to report a booking outcome: 20 seconds, ticking each second,
 * with the same waiting messages as BookingWaitTimer; if nothing cancels it first, the booking is
 * reported as failed.
 */
internal class BookingCountDownTimer(private val viewModel: ElbeMexViewModel) :
    CountDownTimer(20000, 1000) {
    override fun onFinish() {
        viewModel.bookingResult.value = BookingResult(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        when (millisUntilFinished) {
            in 17000..19000 -> viewModel.messageResId.value = R.string.txt_generic_loading
            in 13000..14000 -> viewModel.messageResId.value = R.string.message_wait_10_seconds
            in 9000..10000 -> viewModel.messageResId.value = R.string.message_wait_5_seconds
        }
    }
}
