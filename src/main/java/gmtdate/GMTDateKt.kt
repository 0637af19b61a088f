/*
 * Builds a GMTDate by reading each field from a GMT calendar with the root locale; a null
 * timestamp leaves the calendar at the current time.
 */
package gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

@Suppress("MagicNumber")
fun fromTimestamp(timestamp: Long?): GMTDate {
    val cal = Calendar.getInstance(gmtZone, Locale.ROOT)
    if (timestamp != null) cal.timeInMillis = timestamp
    // Calendar numbers days from SUNDAY=1, so (day+5)%7 maps MONDAY=2 to 0 and SUNDAY=1 to 6,
    // matching WeekDay; Calendar months are 0-based, like Month.
    return GMTDate(
        seconds = cal.get(Calendar.SECOND),
        minutes = cal.get(Calendar.MINUTE),
        hours = cal.get(Calendar.HOUR_OF_DAY),
        dayOfWeek = WeekDay.values()[(cal.get(Calendar.DAY_OF_WEEK) + 5) % 7],
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH),
        dayOfYear = cal.get(Calendar.DAY_OF_YEAR),
        month = Month.values()[cal.get(Calendar.MONTH)],
        year = cal.get(Calendar.YEAR),
        timestamp = cal.timeInMillis
    )
}
