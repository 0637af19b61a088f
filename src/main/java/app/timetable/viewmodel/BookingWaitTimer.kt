/*
 * Counts down 20 seconds in one-second ticks, pushing waiting-message string ids at set windows
 * and publishing a failed BookingResult if it runs out without being cancelled.
 */
package app.timetable.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingResult

internal class BookingWaitTimer(
    private val bookingResult: MutableLiveData<in BookingResult>,
    private val messageResId: MutableLiveData<in Int>
) : CountDownTimer(20000, 1000) {
    /**
     * Writes straight into the view model's bookingResult and messageResId LiveEvents.
     */
    constructor(viewModel: MyReservationsViewModel) : this(viewModel.bookingResult, viewModel.messageResId)

    override fun onFinish() {
        bookingResult.value = BookingResult(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Tick times are not exact, so ranges are matched rather than single values; ticks outside
        // all three windows leave the message unchanged.
        when (millisUntilFinished) {
            in 17000..19000 -> {
                messageResId.value = R.string.txt_generic_loading
            }
            in 13000..14000 -> {
                messageResId.value = R.string.message_wait_10_seconds
            }
            in 9000..10000 -> {
                messageResId.value = R.string.message_wait_5_seconds
            }
        }
    }
}
