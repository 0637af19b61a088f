/*
 * Holds static helpers for building text, handing an event to a client, and translating small int
 * codes into other codes or names; as a Transform it returns each input unchanged. No state is
 * shared between the methods.
 */
package app.codec;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.function.Transform;
import app.model.Entry;
import app.model.EntryRegistry;

import java.util.Objects;

import sa.r1_2;
import sa.z1_2;

public final class NavigationHelper implements Transform {
    public static final NavigationHelper DEFAULT = new NavigationHelper();

    public static String describe(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static void logEvent(z1_2 client, z1_2 source, String origin, String name, Bundle params, boolean flag) {
        // Fails with NullPointerException on a null client before any event object is built;
        // source is not checked.
        Objects.requireNonNull(client);
        client.a(new r1_2(source, origin, name, params, flag));
    }

    /**
     * Shifts indexes 0 to 6 up by one, e.g. 4 gives 5; any other index gives 0.
     */
    public static int toCode(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Takes codes 1 to 7, so toCode(3) = 4 names ENDS_WITH, while the 0 that toCode returns for
     * out-of-range indexes throws a NullPointerException here.
     */
    public static String matchTypeName(int code) {
        if (code == 1) {
            return "UNKNOWN_MATCH_TYPE";
        }
        if (code == 2) {
            return "REGEXP";
        }
        if (code == 3) {
            return "BEGINS_WITH";
        }
        if (code == 4) {
            return "ENDS_WITH";
        }
        if (code == 5) {
            return "PARTIAL";
        }
        if (code == 6) {
            return "EXACT";
        }
        if (code != 7) {
            throw null;
        }
        return "IN_LIST";
    }

    public static String kindName(int code) {
        if (code == 1) {
            return "Singleton";
        }
        if (code == 2) {
            return "Factory";
        }
        if (code != 3) {
            throw null;
        }
        return "Scoped";
    }

    @Override
    public Object apply(Object obj) {
        // A non-Entry argument throws ClassCastException.
        Entry entry = (Entry) obj;
        int i = EntryRegistry.count;
        return entry;
    }
}
