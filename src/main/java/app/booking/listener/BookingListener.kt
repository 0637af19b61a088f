/*
 * Sets out the callbacks the timetable's rows, header and dialogs make to the screen hosting them.
 * They cover week navigation, favourites, access checks, booking, reservation, cancellation,
 * showing a description, and joining or leaving a waiting list through QueueAction. Most methods
 * take the Schedule they act on, and some also pass the row position.
 */
package app.booking.listener

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * What the timetable's rows, header and dialogs ask of the screen that shows them (ElbeMexFragment).
 */
interface BookingListener {
    fun hideKeyboardAndScroll(date: String)
    fun onWeekChanged(startDate: String?, onNext: Boolean)
    fun onFavoriteChanged(idActivity: Int, isFavorite: Boolean, position: Int)
    fun onValidateAccess(schedule: Schedule)
    fun onBookingRequested(schedule: Schedule, position: Int, progressBar: ProgressBar)
    fun onReserve(schedule: Schedule, position: Int, codeCouponReservation: Int?)
    fun showDescription(schedule: Schedule)
    fun showCancelBookingDialog(schedule: Schedule, notify: Int)
    fun onWaitingQueueAction(schedule: Schedule, action: QueueAction)
    fun onFavoritesOnlyChanged(favoritesOnly: Boolean)
}
