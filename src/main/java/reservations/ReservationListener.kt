package reservations

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

/**
 * What the rows of my reservations ask of the screen that lists them (MyReservationsFragment).
 */
interface ReservationListener {
    fun onCancelBooking(schedule: Schedule, position: Int)
    fun onValidateAccess(schedule: Schedule)
    fun onShowDescription(schedule: Schedule)
    fun onFavoriteChanged(position: Int, isFavorite: Boolean, typeRecycler: Int)
    fun onPlacesRequested(schedule: Schedule, position: Int, progressBar: ProgressBar)
}
