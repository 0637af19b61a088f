/*
 * Inflates the scale settings layout and collects its views in a single step; there is no separate
 * bind method. Both ways of entering height are held at once: the centimetre field with its input
 * layout, and the feet and inches fields inside their own row. Views are found with findViewById,
 * so a missing id leaves a null field rather than throwing when the binding is built.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * The scale settings form (fragment_bascule_config): birth date, gender, activity level, the height
 * in centimetres or in feet and inches, and save.
 */
public final class BasculeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final TextView birthdateView;
    public final TextView genderInput;
    public final TextView activityInput;
    /**
     * Input layout that wraps cmInput, the centimetre height field, kept apart from the imperial
     * row in lyImperialHeight.
     */
    public final TextInputLayout etSettingsBasculeHeightLayoutInternacional;
    public final TextInputEditText cmInput;
    public final LinearLayout lyImperialHeight;
    public final TextInputEditText feetInput;
    public final TextInputEditText inchesInput;
    public final Button btnSettingsBasculeSaveDataAccess;
    public final ProgressBar progressBar;

    private BasculeBinding(LinearLayout rootView, ToolbarComponent toolbarComponent, TextView birthdateView,
            TextView genderInput, TextView activityInput, TextInputLayout etSettingsBasculeHeightLayoutInternacional,
            TextInputEditText cmInput, LinearLayout lyImperialHeight, TextInputEditText feetInput,
            TextInputEditText inchesInput, Button btnSettingsBasculeSaveDataAccess, ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.birthdateView = birthdateView;
        this.genderInput = genderInput;
        this.activityInput = activityInput;
        this.etSettingsBasculeHeightLayoutInternacional = etSettingsBasculeHeightLayoutInternacional;
        this.cmInput = cmInput;
        this.lyImperialHeight = lyImperialHeight;
        this.feetInput = feetInput;
        this.inchesInput = inchesInput;
        this.btnSettingsBasculeSaveDataAccess = btnSettingsBasculeSaveDataAccess;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BasculeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and never attached, so the caller must add getRoot() to a
        // container itself. Layout attributes declared on the root are not applied without a
        // parent.
        View root = inflater.inflate(R.layout.fragment_bascule_config, null, false);
        // The root is cast to LinearLayout, and the arguments follow the constructor's order.
        // findViewById infers each view's type from its slot, so a view of another class throws
        // ClassCastException here.
        return new BasculeBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar_component),
                root.findViewById(R.id.et_settings_bascule_birthdate),
                root.findViewById(R.id.et_settings_bascule_gender),
                root.findViewById(R.id.et_settings_bascule_activity_level),
                root.findViewById(R.id.et_settings_bascule_height_layout_internacional),
                root.findViewById(R.id.et_settings_bascule_height),
                root.findViewById(R.id.ly_imperial_height),
                root.findViewById(R.id.et_settings_bascule_feet),
                root.findViewById(R.id.et_settings_bascule_inches),
                root.findViewById(R.id.btn_settings_bascule_save_data_access),
                root.findViewById(R.id.pb_settings_bascule));
    }
}
