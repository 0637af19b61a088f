/*
 * Keeps one timestamp per key in shared preferences and reports whether a record call is the first
 * for its key on a given calendar day.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartbeatStorage  {
    private static final String HEARTBEAT_STORAGE = "FirebaseAppHeartBeatStorage";
    private static final String STORAGE_KEY = "FirebaseAppHeartBeat";
    /**
     * Day, month, year and zone name; two times match only when both format to the same string.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartbeatStorage instance;
    public final SharedPreferences prefs;

    public HeartbeatStorage(Context context) {
        // Mode 0 is private mode.
        this.prefs = context.getSharedPreferences(STORAGE_KEY, 0);
        context.getSharedPreferences(HEARTBEAT_STORAGE, 0);
    }

    /* Stores the time for the key; returns false only if a heartbeat was already stored on the same day. */
    public final synchronized boolean recordHeartbeat(String str, long j) {
        if (!this.prefs.contains(str)) {
            this.prefs.edit().putLong(str, j).apply();
            return true;
        } else if (DATE_FORMAT.format(new Date(this.prefs.getLong(str, -1))).equals(DATE_FORMAT.format(new Date(j)))) {
            return false;
        } else {
            this.prefs.edit().putLong(str, j).apply();
            return true;
        }
    }
}
