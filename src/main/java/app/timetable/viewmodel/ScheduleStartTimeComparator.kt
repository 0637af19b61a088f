/*
 * Orders schedules by ascending timeStart with compareValues, which sorts a null timeStart before
 * any non-null one.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule
import java.util.Comparator

class ScheduleStartTimeComparator : Comparator<Schedule> {
    override fun compare(first: Schedule, second: Schedule): Int =
        compareValues(first.timeStart, second.timeStart)
}
