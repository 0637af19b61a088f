/*
 * Requests the booking places of a schedule, passing the schedule id as the activity id, and
 * returns the repository result unchanged.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

internal class BookingPlacesResultCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() =
        viewModel.bookingPlacesRepository.getBookingPlaces(
            difActivityId = schedule.id,
        )
}
