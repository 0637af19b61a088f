/*
 * Turns a seat choice into a ready reservation button. On each place click, the button gets a
 * fresh click listener carrying the chosen seat, replacing any earlier one. It also shows the
 * schedule's booking state text, takes the corporate tint, and is enabled only when the schedule's
 * booking info says it is reservable.
 */
package app.booking.ui

import android.content.res.ColorStateList
import android.widget.Button
import androidx.core.content.ContextCompat
import app.booking.listener.BookingListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule

internal class ReservationButtonBinder(
        private val button: Button,
        private val schedule: Schedule,
        private val listener: BookingListener,
        private val position: Int
) : PlaceSelectorAdapter.OnPlaceClickListener {

    override fun onPlaceClick(seat: Int) {
            button.setOnClickListener(ScheduleSlotClickListener(listener, schedule, position, seat))
            button.text = schedule.bookingStateText
            button.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(button.context, R.color.corporate_color)
            )
            button.isEnabled = schedule.bookingInfo.isReservable
    }
}
