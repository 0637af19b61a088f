/*
 * Handles the date chosen in a picker dialog for a series parameter. It reads the stored performed
 * timestamp, replaces only its year, month and day in the model's time zone, writes it back as a
 * UTC string and refreshes the edit field. The hour, minute and second of the stored value are
 * kept, so this listener and the time listener in the same package each rewrite their own fields
 * of one shared string. The model is notified last, after both the stored value and the shown text
 * are updated.
 */
package app.brarovia;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import databinding.ItemEditParametersBinding;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class BraroViaDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Model whose BraroVia holds the performed timestamp string that is read and then overwritten.
     */
    public final SerieEditModel owner;
    public final Context context;
    public final ItemEditParametersBinding binding;

    public BraroViaDateSetListener(SerieEditModel serieEditModel, Context context, ItemEditParametersBinding contentCreateNewPasswordBinding) {
        this.owner = serieEditModel;
        this.context = context;
        this.binding = contentCreateNewPasswordBinding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            SerieEditModel model = this.owner;
            Context context = this.context;
            ItemEditParametersBinding braroViaBindingView = this.binding;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(braroViaBindingView, "$braroViaBindingView");
            TextView etEditValue = (EditText) braroViaBindingView.etEditParameter;
            Intrinsics.checkNotNullExpressionValue(etEditValue, "braroViaBindingView.etEditParameter");
            // The calendar works in the model's zone, so the picked day is a local day. When
            // nothing is stored, it starts at the current moment and keeps the current time of
            // day.
            Calendar dateValue = Calendar.getInstance(model.getTimeZone().getTimeZoneByIana());
            if (!(model.getBraroVia().getDatePerformed().length() > 0)) {
            } else {
                String datePerformed = model.getBraroVia().getDatePerformed();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(\"UTC\")");
                Intrinsics.checkNotNullParameter(datePerformed, "<this>");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                // The stored string is read as UTC. A string in another shape makes parse throw a
                // ParseException, which the catch below rethrows unchecked, and nothing is stored.
                Date parse = simpleDateFormat.parse(datePerformed);
                Intrinsics.checkNotNullExpressionValue(parse, "parser.parse(this)");
                dateValue.setTime(parse);
            }
            // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The month is zero-based in both
            // the picker and Calendar, so it passes through unchanged. Example: 23:30 UTC in a
            // UTC+2 zone is 01:30 local on the next day; picking day 15 gives 01:30 local on the
            // 15th, which is stored as 23:30Z on the 14th.
            dateValue.set(5, dayOfMonth);
            dateValue.set(2, month);
            dateValue.set(1, year);
            BraroVia braroVia = model.getBraroVia();
            Date time = dateValue.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
            Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(\"UTC\")");
            // Formatted back in UTC with the same pattern the parser reads, so the next edit can
            // parse it again; milliseconds are dropped.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            simpleDateFormat2.setTimeZone(timeZone2);
            String format = simpleDateFormat2.format(time);
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(this)");
            braroVia.setDatePerformed(format);
            // The shown text is read from the model after the store, so it reflects the new value.
            etEditValue.setText(model.valueText(ExerciseParameterType.DATE, context));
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
