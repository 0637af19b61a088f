/*
 * Builds a calendar entry for the schedule when the result screen's done callback fires. It takes
 * the schedule's start and end times and the day the view model has selected. These become plain
 * year, month, day, hour and minute numbers that are posted to the view model's sendCalendarData
 * as one SendCalendarData.
 */
package app.reservations

import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.elbemex.SendCalendarData
import app.dialog.ResultScreenFragment
import app.format.DateUtils
import java.util.Calendar
import java.util.StringTokenizer

class AddToCalendarListener(
    val thisFragment: ElbeMexFragment,
    private val schedule: Schedule,
) : ResultScreenFragment.SimpleCallback {
    override fun onDone() {
        thisFragment.viewModel.run {
            // Times are read as "hour:minute", so "07:45" gives 7 and 45. A time without a colon
            // makes the second nextToken throw NoSuchElementException, and a non-numeric part
            // makes toInt throw NumberFormatException.
            val startHourString = StringTokenizer(schedule.timeStart, ":")
            val startHour = startHourString.nextToken().toInt()
            val startMinutes = startHourString.nextToken().toInt()
            val endHourString = StringTokenizer(schedule.timeEnd, ":")
            val endHour = endHourString.nextToken().toInt()
            val endMinutes = endHourString.nextToken().toInt()
            val activityName = schedule.activity.name
            val year = with(DateUtils) { selectedDate.parseCalendar() }.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 gives a 1–12 month: a March date yields 2
            // + 1 = 3.
            val month = with(DateUtils) { selectedDate.parseCalendar() }.get(Calendar.MONTH) + 1
            val day = with(DateUtils) { selectedDate.parseCalendar() }.get(Calendar.DAY_OF_MONTH)
            // The eight numbers are passed by position, so their order here decides which field
            // each lands in.
            sendCalendarData.value = SendCalendarData(
                activityName,
                year,
                month,
                day,
                startHour,
                startMinutes,
                endHour,
                endMinutes
            )
        }
    }
}
