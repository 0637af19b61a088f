/*
 * Static helpers for a typed lookup guarded by two checks, for string building and logging, and
 * for mapping codes 1 to 5 onto indexes 0 to 4.
 */
package app.task;

import android.util.Log;

import iq.y_2;

public final class ServiceUtils {

    public static Object resolve(zr.a_2 target, String targetName, wr.a_2 owner, String ownerName, Class type, xr.a_2 qualifier, hq.a_2 parameters) {
        // Both target and owner are passed with their names to n0.b_2.u before target.a performs
        // the lookup.
        n0.b_2.u(target, targetName);
        n0.b_2.u(owner, ownerName);
        return target.a(y_2.a(type), qualifier, parameters);
    }

    /**
     * Appends to the caller's builder, so the returned text includes whatever it already held.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }

    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    /**
     * Any code outside 1 to 5 throws a NullPointerException.
     */
    public static long toIndex(int code) {
        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        if (code == 4) {
            return 3L;
        }
        if (code != 5) {
            throw null;
        }
        return 4L;
    }
}
