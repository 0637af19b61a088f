/*
 * Loads the booking places of one schedule on the IO dispatcher and, on success, flattens the
 * BookingPlaces sub-lists and converts them to reservation infos for placesResult.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.BookingPlaces
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun MyReservationsViewModel.getBookingPlaces(schedule: Schedule) {
    var resultGetBookingPlaces: Result<Any?>
    withContext(Dispatchers.IO) {
        resultGetBookingPlaces = bookingPlacesRepository.getBookingPlaces(schedule.id)
    }
    // On any non-success result, placesResult keeps its previous value.
    if (resultGetBookingPlaces is Result.Success) {
        placesResult.value = bookingPlacesRepository.toReservationInfos(
            bookingPlacesRepository.flattenSubLists(resultGetBookingPlaces.data as BookingPlaces)
        )
    }
}
