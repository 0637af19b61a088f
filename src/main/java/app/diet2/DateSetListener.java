/*
 * Takes the date picked in a DatePickerDialog, formats it with the date pattern from the regional
 * settings and writes it into one of three fragments, chosen by variant. Variant 0 is diet
 * generation, variant 1 is manual weight entry, and any other value is the scale configuration.
 * Only variant 0 checks the date: it accepts it only if it falls before today, and then
 * revalidates the form. Variant 1 refreshes the weight form's save button, and the last branch
 * only shows the text.
 */
package app.diet2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.proyecto.fitnessone.R;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import databinding.FragmentGenerateDietBinding;

import databinding.ManualWeightBinding;

import settingsbinding.BasculeBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch in onDateSet; fragment must be the type that branch casts to, or the
     * callback fails with ClassCastException.
     */
    public final int variant;
    public final Fragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        try {
            int variant = this.variant;
            if (variant == 0) {
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.fragment;
                int i6 = GenerateDietFragment.DEFAULT_INDEX;
                Calendar instance = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. DatePicker's month
                // is zero-based, as Calendar's is, and the time of day stays at the current time.
                instance.set(1, i);
                instance.set(2, i2);
                instance.set(5, i3);
                Date time = instance.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(generateDietFragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate(), Locale.getDefault());
                String format = simpleDateFormat.format(time);
                String date = generateDietFragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate();
                DateFormat simpleDateFormat2 = new SimpleDateFormat(date, Locale.getDefault());
                // A birth date of today or later is rejected
                if (!(simpleDateFormat2.parse(format).getTime() < simpleDateFormat2.parse(simpleDateFormat2.format(Calendar.getInstance().getTime())).getTime())) {
                    FragmentGenerateDietBinding binding = generateDietFragment.binding;
                    // On rejection the text is still filled in, but the error stays visible and
                    // validateForm is not called.
                    binding.etDietGenerateDateLayout.setError(generateDietFragment.getString(R.string.txt_date_of_birthday_question_right));
                    FragmentGenerateDietBinding binding2 = generateDietFragment.binding;
                    binding2.etDietGenerateDateInformation.setText(format);
                } else {
                    FragmentGenerateDietBinding binding = generateDietFragment.binding;
                    binding.etDietGenerateDateLayout.setError(null);
                    FragmentGenerateDietBinding binding2 = generateDietFragment.binding;
                    binding2.etDietGenerateDateLayout.setErrorEnabled(false);
                    FragmentGenerateDietBinding binding3 = generateDietFragment.binding;
                    binding3.etDietGenerateDateInformation.setText(format);
                    // The form is revalidated only after the date is accepted and written.
                    generateDietFragment.validateForm();
                }
            } else if (variant == 1) {
                ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) this.fragment;
                int i7 = ManualRegisterWeightFragment.DEFAULT_INDEX;
                ManualWeightBinding manualWeightBinding = manualRegisterWeightFragment.binding;
                TextView textView = manualWeightBinding.dateEdit;
                Calendar instance2 = Calendar.getInstance();
                instance2.set(1, i);
                instance2.set(2, i2);
                instance2.set(5, i3);
                Date time2 = instance2.getTime();
                // There is no range check here: any picked date is formatted and shown, then the
                // save button state is refreshed.
                textView.setText(new SimpleDateFormat(manualRegisterWeightFragment.getManualWeightViewModel().getSettingsRepository().loadRegionalConfiguration().getDate(), Locale.getDefault()).format(time2));
                manualRegisterWeightFragment.updateSaveEnabled();
            } else {
                BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.fragment;
                int i8 = BasculeConfigFragment.DEFAULT_VALUE;
                BasculeBinding basculeBinding = basculeConfigFragment.binding;
                TextView textView2 = basculeBinding.birthdateView;
                Calendar instance3 = Calendar.getInstance();
                instance3.set(1, i);
                instance3.set(2, i2);
                instance3.set(5, i3);
                Date time3 = instance3.getTime();
                textView2.setText(new SimpleDateFormat(basculeConfigFragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate(), Locale.getDefault()).format(time3));
            }
        } catch (Throwable throwable) {
            // The catch covers every branch. A ClassCastException from a mismatched fragment and
            // the checked ParseException from parse both leave onDateSet as they are.
            throw rethrow(throwable);
        }
    }

    public DateSetListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Rethrows checked exceptions (such as ParseException) unchanged from a callback that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original object is thrown.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
