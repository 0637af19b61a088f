/*
 * Registers an activity or sport on the calendar through the repository on the IO dispatcher and
 * reports the outcome as a Boolean on registerResult. When braroVia is given, its values take
 * priority for the performed date, duration and distance; otherwise the activity, the calendar
 * date or the current time supply them, and distance defaults to 0.
 */
package app.calendar.exercisedetails

import androidx.lifecycle.viewModelScope
import app.format.DateUtils
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun RegisterActivityInCalendarViewModel.registerActivity(
    activity: Activity,
    braroVia: BraroVia?,
    calendarDateMillis: Long,
    editDate: String,
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            calendarRepository.registerNewActivityOrSport(
                ParamsRegisterNewActivityOrSport(
                    null,
                    null,
                    activity.id,
                    null,
                    editDate,
                    braroVia?.datePerformed ?: if (calendarDateMillis > 0L) {
                        // The performed date is chosen in order: braroVia's datePerformed, else a
                        // positive calendarDateMillis formatted as UTC, else the current instant.
                        // For example, braroVia null with calendarDateMillis 0 falls through to
                        // now.
                        DateUtils.formatUtcMillis(calendarDateMillis)
                    } else {
                        // Locale.US keeps the digits ASCII whatever the device locale, and the
                        // literal Z is correct only because the formatter's zone is set to UTC
                        // below.
                        val newDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date())
                        newDate
                    },
                    braroVia?.duration ?: activity.durationSeconds,
                    braroVia?.distance ?: 0
                )
            )
        }
        // Only Success and Failure are handled, so any successful response counts as registered
        // regardless of its data.
        registerResult.value = when (result) {
            is Result.Success -> true
            is Result.Failure -> false
        }
    }
}
