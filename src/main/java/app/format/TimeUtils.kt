/*
 * Time helpers built on Calendar and SimpleDateFormat. They split a second count into clock parts,
 * give today or now, check date texts against the current day or year, shift an HH:mm time, and
 * load weekday letters and month names from string resources. formatSeconds prints what timePart
 * computes, and safeParseDate chains toGMTTimeZone into dateToString. Formatters are built per
 * call, mostly with the device zone.
 */
package app.format

import android.content.Context
import com.proyecto.fitnessone.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    // segment is Calendar.HOUR, Calendar.MINUTE or Calendar.SECOND
    fun timePart(
        seconds: Int,
        segment: Int
    ): Int {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds. Hours do not wrap at 24, and a
        // negative count gives negative parts.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        // Any other field constant gives 0.
        return when(segment){
            Calendar.HOUR -> hours
            Calendar.MINUTE -> minutes
            Calendar.SECOND -> secs
            else -> 0
        }
    }

    /**
     * 3725 prints as 01:02:05; 360000 seconds is 100 hours, printed in full as 100:00:00.
     */
    fun Int.formatSeconds(): String {
        val hoursDisplay = timePart(this, Calendar.HOUR)
        val minutesDisplay = timePart(this, Calendar.MINUTE)
        val secondsDisplay = timePart(this, Calendar.SECOND)
        return String.format("%s:%s:%s", if (hoursDisplay < 10) "0$hoursDisplay"
        else "$hoursDisplay",if (minutesDisplay < 10) "0$minutesDisplay" else "$minutesDisplay", if (secondsDisplay < 10) "0$secondsDisplay"
        else "$secondsDisplay")
    }

    /**
     * Locale.US keeps the digits ASCII; the device zone decides which day counts as today.
     */
    fun todayDate(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        return dateFormat.format(calendar.time)
    }

    /**
     * The Z is a literal, not an offset, even when the receiver zone is not UTC.
     */
    fun TimeZone.nowIsoInZone(): String {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        )
        dateFormat.timeZone = this
        val calendar = Calendar.getInstance()
        return dateFormat.format(calendar.time)
    }

    fun now(): Date {
        val calendar = Calendar.getInstance()
        return calendar.time
    }

    /**
     * Parses in zone id tz (UTC when null), but reads the year in the device zone and compares it
     * with the current device year. An unknown id falls back to GMT, and unparseable text throws
     * ParseException.
     */
    fun String.isSameYear(format: String, tz: String?): Boolean {
        val currentYear = Calendar.getInstance().let {
            it.get(Calendar.YEAR)
        }
        val calendar = Calendar.getInstance()
        val timeZone = tz?.let {
            TimeZone.getTimeZone(it)
        } ?: TimeZone.getTimeZone("UTC")
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.timeZone = timeZone
        val date = formatter.parse(this)
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        return currentYear == year
    }

    /**
     * Formatting now as yyyy-MM-dd and parsing it back gives local midnight, so both sides are
     * midnights and match only on the same day. Any text after the date is ignored by parse.
     */
    fun String.isToday(): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val compareDateTime = dateFormat.parse(this).time
        val currentDateTime = dateFormat.parse(
            dateFormat.format(Calendar.getInstance().time)
        ).time
        return compareDateTime == currentDateTime
    }

    @Throws(ParseException::class)
    fun String.isTodayOrFuture(): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val compareDateTime = dateFormat.parse(this).time
        val currentDateTime = dateFormat.parse(
            dateFormat.format(Calendar.getInstance().time)
        ).time

        return compareDateTime >= currentDateTime
    }

    @Throws(Exception::class)
    fun addMinutesToTime(timeString: String, minutesToAdd: Int): String {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.time = timeFormat.parse(timeString)
        cal.add(Calendar.MINUTE, minutesToAdd)
        return timeFormat.format(cal.time)
    }

    /**
     * The difference is signed, so this is true only when this date is at least ten minutes after
     * other. Partial minutes are dropped, so 9 min 59 s gives false.
     */
    fun Date.isAtLeastTenMinutesApart(other: Date): Boolean {
        val diff = this.time - other.time // difference in ms

        val differenceInMinutes = (diff / 1000) / 60

        return differenceInMinutes >= 10
    }



    /**
     * Index 0 is Monday and index 6 is Sunday, unlike Calendar's Sunday-first numbering.
     */
    fun Context.weekdayLetters(): Array<String> {
        val letters = Array(7) { "" }
        letters[0] = getString(R.string.letter_monday)
        letters[1] = getString(R.string.letter_tuesday)
        letters[2] = getString(R.string.letter_wednesday)
        letters[3] = getString(R.string.letter_thursday)
        letters[4] = getString(R.string.letter_friday)
        letters[5] = getString(R.string.letter_saturday)
        letters[6]= getString(R.string.letter_sunday)
        return letters
    }

    /**
     * Reads an ISO date-time ("yyyy-MM-dd'T'HH:mm:ss", any trailing zone letter ignored) as GMT;
     * null when it is missing or does not parse.
     */
    fun toGMTTimeZone(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("GMT")
        return try {
            parser.parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Formats a date with the given pattern in the device's zone.
     */
    fun dateToString(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * An ISO date-time re-formatted with the given pattern; null when it does not parse.
     */
    fun safeParseDate(value: String?, pattern: String): String? =
        toGMTTimeZone(value)?.let { dateToString(it, pattern) }

    @JvmName("weekdayLettersOf")
    fun weekdayLetters(context: Context): Array<String> = context.weekdayLetters()

    /**
     * Index 0 is January, matching Calendar.MONTH, which is how DateUtils indexes this array.
     */
    fun monthNames(context: Context): Array<String> {
        val months = Array(12) { "" }
        months[0] = context.getString(R.string.january_name)
        months[1] = context.getString(R.string.february_name)
        months[2]= context.getString(R.string.march_name)
        months[3] = context.getString(R.string.april_name)
        months[4] = context.getString(R.string.may_name)
        months[5]= context.getString(R.string.june_name)
        months[6] = context.getString(R.string.july_name)
        months[7] = context.getString(R.string.august_name)
        months[8]= context.getString(R.string.september_name)
        months[9] = context.getString(R.string.october_name)
        months[10]= context.getString(R.string.november_name)
        months[11] = context.getString(R.string.december_name)
        return months
    }

}
