package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the scale's "yyyy-MM-dd HH:mm:ss" dates.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * An unreadable date gives the current time.
     */
    public static Date parse(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
            return parsed != null ? parsed : new Date();
        } catch (ParseException e) {
            return new Date();
        }
    }
}
