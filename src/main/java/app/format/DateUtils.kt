/*
 * Converts between date texts, Date and Calendar with SimpleDateFormat, building a new formatter
 * on each call. The plain parsers and printers take a given pattern and zone, often the device
 * default. The ISO helpers parse zone-less text as UTC, then read fields from a Calendar set to a
 * requested zone id, falling back to UTC. Named-argument wrappers forward to the extension of the
 * same name, and month names come from TimeUtils.monthNames.
 */
package app.format

import android.content.Context
import android.os.Build
import com.proyecto.fitnessone.R
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * The Z is a quoted literal, so the text ends in Z even though its fields are in the device
     * zone, not UTC.
     */
    fun formatIsoLocal(date: Date): String {
        val tz = TimeZone.getDefault()
        return date.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", tz, Locale.US)
    }

    fun Date.formatDate(pattern: String, timeZone: TimeZone, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(pattern, locale)
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    /**
     * Uses the same literal-Z pattern as formatIsoLocal, but here the fields really are in UTC.
     */
    fun formatUtcMillis(millis: Long): String {
        val tz = TimeZone.getTimeZone("UTC")
        return Calendar.getInstance()
            .apply { timeInMillis = millis }
            .time
            .formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", tz, Locale.US)
    }

    /**
     * Parses with the parseDateInZone defaults (ISO text with a literal Z, read as UTC), then
     * prints in timeZone. Text that does not match throws ParseException.
     */
    fun String.reformat(pattern: String, timeZone: TimeZone): String =
        parseDateInZone().formatDate(pattern, timeZone)

    /**
     * The same as [reformat] on the date text, in the named-argument form the onboarding task list
     * calls.
     */
    @JvmName("reformatOf")
    fun reformat(date: String, format: String, timeZone: TimeZone): String = date.reformat(format, timeZone)

    /**
     * Parser and printer share the device zone and locale; text that does not parse throws
     * ParseException.
     */
    fun reformatDate(inputDate: String, incomingFormat: String, outgoingFormat: String): String {
        val incomingSdf = SimpleDateFormat(incomingFormat)
        val outgoingSdf = SimpleDateFormat(outgoingFormat)
        return outgoingSdf.format(incomingSdf.parse(inputDate))
    }

    @Throws(ParseException::class)
    fun String.parseDate(pattern: String): Date? {
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    }

    /**
     * Expects yyyy-MM-dd and prints the zero-padded day plus the first three letters of the
     * localized month name, upper-cased, so day 5 gives 05 then the abbreviation. Bad text throws
     * ParseException.
     */
    fun String.formatShortDate(context: Context): String {
        return parseDate("yyyy-MM-dd")?.let { date ->
            val day = with(
                Calendar.getInstance()
            ) {
                time = date
                get(Calendar.DAY_OF_MONTH)
            }.let { if (it < 10) "0$it" else it.toString() }
            val monthName = TimeUtils.monthNames(
                context
            )[Calendar.getInstance().let { calendar ->
                calendar.time = date
                calendar.get(Calendar.MONTH)
            }].substring(0, 3).uppercase(Locale.getDefault())
            String.format("%s %s", day, monthName)
        } ?: this
    }

    /**
     * Fills the txt_format_date pattern with three arguments in this order: the padded day as a
     * String, the lower-cased full month name, and the year as an Int.
     */
    fun String.formatLongDate(context: Context): String {
        return parseDate("yyyy-MM-dd")?.let { date ->
            val day = with(
                Calendar.getInstance()
            ) {
                time = date
                get(Calendar.DAY_OF_MONTH)
            }.let { if (it < 10) "0$it" else it.toString() }
            val monthName = (TimeUtils.monthNames(
                context
            )[Calendar.getInstance().let { it.time = date
                it.get(Calendar.MONTH) }]).lowercase(Locale.getDefault())
            String.format(
                context.getString(R.string.txt_format_date),
                day, monthName, with(Calendar.getInstance()){
                    time = date
                    get(Calendar.YEAR)})
        } ?: this
    }


    /**
     * The same as [formatDateWithMonths] on the date text, in the named-argument form the diary's
     * activity list calls.
     */
    @JvmName("formatDateWithMonthsOf")
    fun formatDateWithMonths(date: String, pattern: String, monthsArray: Array<String>, zoneId: String?): String =
        date.formatDateWithMonths(pattern, monthsArray, zoneId)

    /**
     * The same as [formatTime] on the date text.
     */
    @JvmName("formatTimeOf")
    fun formatTime(date: String, pattern: String, zoneId: String?): String = date.formatTime(pattern, zoneId)

    /**
     * Parsing stops once the pattern is matched, so trailing text such as a Z is ignored. The
     * fields are then read in zone id tz, or UTC when it is null. Any exception, whether from
     * parsing, the zone id or the format call, yields an empty string.
     */
    fun String.formatDateWithMonths(format: String, monthNames: Array<String>, tz: String?): String {
        val sdfFormatStr = "yyyy-MM-dd'T'HH:mm:ss"
        return try {
            val sdf = SimpleDateFormat(sdfFormatStr, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(this)?.let { date ->
                val cal: Calendar = Calendar.getInstance()
                val tzResolved = tz
                    ?.let {
                        // ZoneId.of needs API 26 and throws on an unknown id, which the catch
                        // below handles; TimeZone.getTimeZone instead falls back to GMT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            TimeZone.getTimeZone(ZoneId.of(it))
                        } else {
                            TimeZone.getTimeZone(it)
                        }
                    }
                    ?: TimeZone.getTimeZone("UTC")
                cal.timeZone = tzResolved
                cal.timeInMillis = date.time
                // Day 7 is passed as the String 07 but day 21 as the Int 21, so format needs %s
                // for the first argument. With %d the call would throw and the result would be
                // empty.
                String.format(
                    format, if (cal.get(Calendar.DAY_OF_MONTH) >= 10) cal.get(
                        Calendar.DAY_OF_MONTH
                    )  else "0"+cal.get(
                        Calendar.DAY_OF_MONTH
                    ),monthNames[cal.get(
                        Calendar.MONTH
                    )].lowercase(Locale.getDefault()), cal.get(
                        Calendar.YEAR
                    )
                )
            } ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Same parsing and zone handling as formatDateWithMonths. Every failure is caught, so callers
     * get an empty string rather than ParseException.
     */
    @Throws(ParseException::class)
    fun String.formatWeekdayDateTime(timezone: String?): String {
        val sdfFormatStr = "yyyy-MM-dd'T'HH:mm:ss"
        return try {
            val sdf = SimpleDateFormat(sdfFormatStr, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(this)?.let {
                val cal: Calendar = Calendar.getInstance()
                val tz = timezone
                    ?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            TimeZone.getTimeZone(ZoneId.of(it))
                        } else {
                            TimeZone.getTimeZone(it)
                        }
                    }
                    ?: TimeZone.getTimeZone("UTC")
                cal.timeZone = tz
                cal.timeInMillis = it.time
                val de = DateFormatSymbols.getInstance()
                String.format(
                    "%s %s %s | %d",
                    de.weekdays[cal.get(Calendar.DAY_OF_WEEK)].capitalize(),
                    if (cal.get(Calendar.DAY_OF_MONTH)>=10) cal.get(Calendar.DAY_OF_MONTH) else "0"+cal.get(
                        Calendar.DAY_OF_MONTH
                    ),
                    de.months[cal.get(Calendar.MONTH)].capitalize(),
                    cal.get(Calendar.YEAR)
                )
            } ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Hour of day (0 to 23) and minute are each passed as a padded String below 10 and as an Int
     * otherwise, so format needs %s twice; 9:05 passes 09 and 05.
     */
    fun String.formatTime(format: String, tz:String?): String {
        val sdfFormatStr = "yyyy-MM-dd'T'HH:mm:ss"
        return try {
            val sdf = SimpleDateFormat(sdfFormatStr, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(this)?.let {
                val cal: Calendar = Calendar.getInstance()
                val timezne = tz?.let { ti ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TimeZone.getTimeZone(ZoneId.of(ti))
                    } else {
                        TimeZone.getTimeZone(ti)
                    }
                } ?: TimeZone.getTimeZone("UTC")

                cal.timeZone = timezne
                cal.timeInMillis = it.time
                String.format(format,
                    if (cal.get(Calendar.HOUR_OF_DAY) >=10) cal.get(Calendar.HOUR_OF_DAY) else "0"+cal.get(Calendar.HOUR_OF_DAY), if (cal.get(Calendar.MINUTE) >=10) cal.get(Calendar.MINUTE) else "0"+cal.get(Calendar.MINUTE)
                )
            } ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * The Calendar lands at local midnight of that day; bad text throws ParseException.
     */
    fun String.parseCalendar(): Calendar {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = inputFormat.parse(this)
        return calendar
    }

    /**
     * The defaults read the shape that formatUtcMillis writes: ISO text with a literal Z, in UTC.
     */
    fun String.parseDateInZone(
        pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        return SimpleDateFormat(pattern, Locale.getDefault()).apply {
            this.timeZone = timeZone
        }.parse(this)
    }

    fun String.parseDateWithFormat(format: String): Date {
        return SimpleDateFormat(format, Locale.getDefault()).parse(this)
    }

}
