/*
 * Reloads the calendar for the selected date and looks up the schedule whose id is
 * bookingScheduleId, publishing the outcome as a BookingResult. A numbered-seat schedule goes
 * through updateBookingPlaces in a new coroutine on viewModelScope; any other schedule is
 * published directly. Both the Success and Failure branches reset stopped to false, and every
 * error ends in BookingResult(false).
 */
package app.timetable.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

internal class RequestResultScheduleCoroutine(
    private val viewModel: ElbeMexViewModel,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                CalendarAppCoroutine(this@apply).execute()
            }.let { result ->
                if (result is Result.Success<*>) {
                    try {
                        stopped = false
                        val schedules: List<Schedule> =
                            (result.data as CalendarData).calendar[0].schedules
                        // If no schedule matches, listSchedule[0] throws and the catch publishes a
                        // failure. If several match, the first one is used.
                        val listSchedule = schedules.filter { it.id == bookingScheduleId }
                        val bookingResult = BookingResult(
                            true,
                            schedule = listSchedule[0],
                        )
                        if (listSchedule[0].bookingInfo.isNumberedSeat) {
                            bookingResult.schedule?.let { schedule ->
                                viewModelScope.launch {
                                    updateBookingPlaces(schedule, viewModel, bookingResult)
                                }
                            }
                        } else {
                            // The viewModel prefix is required because the local bookingResult
                            // shadows the view model's property of the same name.
                            bookingResult.let { result ->
                                viewModel.bookingResult.value = result
                            }
                        }
                    } catch (e: Exception) {
                        // Catches any exception from the success branch, such as a failed cast or
                        // an empty list index.
                        viewModel.bookingResult.value = BookingResult(false)
                    }
                } else if (result is Result.Failure) {
                    stopped = false
                    bookingResult.value = BookingResult(false)
                }
            }
        }
    }
}
