package utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Formats a back-end date (UTC, "yyyy-MM-dd'T'HH:mm:ss") with the given pattern and locale in the
 * center's time zone (UTC when none is given). An unreadable date gives an empty string.
 */
object DateFormatter {
    @JvmStatic
    fun formatDate(date: String, format: String, locale: Locale, zoneIana: String?): String {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            parser.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = parser.parse(date) ?: return ""
            val formatter = SimpleDateFormat(format, locale)
            formatter.timeZone = TimeZone.getTimeZone(zoneIana ?: "UTC")
            formatter.format(parsed)
        } catch (exception: Exception) {
            ""
        }
    }
}
