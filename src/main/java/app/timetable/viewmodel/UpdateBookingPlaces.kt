package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * For a numbered-seat schedule: loads its places and attaches them to the schedule, then posts
 * the booking result. A failed places request posts the result with the schedule's places as
 * they were.
 */
internal suspend fun updateBookingPlaces(
    schedule: Schedule,
    viewModel: ElbeMexViewModel,
    bookingResult: BookingResult
) {
    val response = withContext(Dispatchers.IO) {
        viewModel.bookingPlacesRepository.getBookingPlaces(schedule.id)
    }
    if (response is Result.Success) {
        schedule.places = viewModel.bookingPlacesRepository.toReservationInfos(
            viewModel.bookingPlacesRepository.flattenSubLists(response.data)
        )
    }
    viewModel.bookingResult.value = bookingResult
}
