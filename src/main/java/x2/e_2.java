/*
 * Exposes the layout direction that TextUtils derives from a locale, which a_2.c uses to pick its
 * preset.
 */
package x2;

import android.text.TextUtils;

import java.util.Locale;

public final class e_2 {
    public static final int a;

    static {
        a = 0;
        new Locale("", "");
    }

    public static final class a_2 {
        public static int a(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
