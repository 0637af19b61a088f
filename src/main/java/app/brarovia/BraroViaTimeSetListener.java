/*
 * Handles the time chosen in a picker dialog for a series parameter. It reads the stored performed
 * timestamp, replaces only the hour and minute in the model's time zone, writes it back as a UTC
 * string and refreshes the edit field. The calendar day and the seconds of the stored value are
 * kept, so this listener and the date listener each rewrite their own fields of the one shared
 * string. The model is notified after both the value and the shown text have changed.
 */
package app.brarovia;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import databinding.ItemEditParametersBinding;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class BraroViaTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SerieEditModel owner;
    public final Context context;
    public final ItemEditParametersBinding binding;

    public BraroViaTimeSetListener(SerieEditModel serieEditModel, Context context, ItemEditParametersBinding contentCreateNewPasswordBinding) {
        this.owner = serieEditModel;
        this.context = context;
        this.binding = contentCreateNewPasswordBinding;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            SerieEditModel model = this.owner;
            Context context = this.context;
            ItemEditParametersBinding braroViaBindingView = this.binding;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(braroViaBindingView, "$braroViaBindingView");
            TextView etEditValue = (EditText) braroViaBindingView.etEditParameter;
            Intrinsics.checkNotNullExpressionValue(etEditValue, "braroViaBindingView.etEditParameter");
            // With no stored value, the calendar starts at the current moment in the model's zone,
            // so the current day and seconds are kept.
            Calendar dateValue = Calendar.getInstance(model.getTimeZone().getTimeZoneByIana());
            if (!(model.getBraroVia().getDatePerformed().length() > 0)) {
            } else {
                String datePerformed = model.getBraroVia().getDatePerformed();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(\"UTC\")");
                Intrinsics.checkNotNullParameter(datePerformed, "<this>");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                // Parsed as UTC. A malformed string throws a ParseException, which the catch
                // rethrows unchecked, and nothing is stored.
                Date parse = simpleDateFormat.parse(datePerformed);
                Intrinsics.checkNotNullExpressionValue(parse, "parser.parse(this)");
                dateValue.setTime(parse);
            }
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, set in local time. Example: a stored
            // 22:00Z in a UTC+2 zone is 00:00 local on the next day; picking 09:15 gives 09:15
            // local on that day, stored as 07:15Z. The UTC day written back can therefore differ
            // from the stored one when the offset crosses midnight.
            dateValue.set(11, hourOfDay);
            dateValue.set(12, minute);
            BraroVia braroVia = model.getBraroVia();
            Date time = dateValue.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
            Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(\"UTC\")");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            simpleDateFormat2.setTimeZone(timeZone2);
            String format = simpleDateFormat2.format(time);
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(this)");
            braroVia.setDatePerformed(format);
            // Refreshed with the hour-type text, which is read from the model after the store.
            etEditValue.setText(model.valueText(ExerciseParameterType.HOUR, context));
            model.notifyListener();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a parse failure) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
