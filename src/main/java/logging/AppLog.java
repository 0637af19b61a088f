package logging;

import android.util.Log;

/**
 * Debug log of the scale's packet parser.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
