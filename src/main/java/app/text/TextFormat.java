/*
 * Formats a message by putting each argument, in order, in place of the next %s in the template,
 * without failing on a bad argument. Arguments left over after the last %s are appended in square
 * brackets, separated by commas. Surplus %s markers stay in the text as they are.
 */
package app.text;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TextFormat {
    public static String format(@NullableDecl String template, @NullableDecl Object... args) {
        String str;
        int i = 0;
        // A null template becomes the text null, and null args becomes an empty array.
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[0];
        }
        for (int index = 0; index < args.length; index++) {
            Object obj = args[index];
            // An argument whose toString throws becomes <ClassName@hash threw ExceptionClass>, and
            // the failure is logged as a warning. Each result is written back into args, so the
            // caller's array is changed.
            try {
                str = String.valueOf(obj);
            } catch (Exception e) {
                str = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(str), (Throwable) e);
                str = "<" + str + " threw " + e.getClass().getName() + ">";
            }
            args[index] = str;
        }
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int start = 0;
        // Example: template a %s b %s with the single argument 1 gives a 1 b %s.
        while (i < args.length) {
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            int next = i + 1;
            sb.append(args[i]);
            start = indexOf + 2;
            i = next;
        }
        sb.append(template, start, template.length());
        // Example: x %s with 1, 2, 3 gives x 1 [2, 3].
        if (i < args.length) {
            sb.append(" [");
            int rest = i + 1;
            sb.append(args[i]);
            while (rest < args.length) {
                sb.append(", ");
                sb.append(args[rest]);
                rest++;
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
