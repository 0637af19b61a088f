/*
 * Deletes the booking with the schedule's id through the repository, sending the view model's
 * current comment along, and returns that result.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

internal class CancelBookingResultCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() =
        viewModel.deleteBookingRepository.deleteBooking(
            schedule.id,
            viewModel.comment,
        )
}
