/*
 * Gives the personal data screen its root and eight child views as fields. There is no bind step:
 * the single inflate method creates the layout and passes each view straight from findViewById
 * into the private constructor. An instance can therefore only come from inflate. getRoot returns
 * the LinearLayout root for the fragment to use as its view.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * The personal data screen of the settings (fragment_personal_information_settings): its toolbar and
 * the member's data that FragmentCallbackHandler kind 7 fills in.
 */
public final class PersonalInformationSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final TextView nameView;
    public final TextView lastNameView;
    public final TextView emailView;
    public final TextView birthdateView;
    public final TextView heightView;
    public final TextView weightView;
    public final TextView genderView;

    private PersonalInformationSettingsBinding(LinearLayout rootView, ToolbarComponent toolbarComponent,
            TextView nameView, TextView lastNameView, TextView emailView, TextView birthdateView,
            TextView heightView, TextView weightView, TextView genderView) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.nameView = nameView;
        this.lastNameView = lastNameView;
        this.emailView = emailView;
        this.birthdateView = birthdateView;
        this.heightView = heightView;
        this.weightView = weightView;
        this.genderView = genderView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PersonalInformationSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // the caller has to place it.
        View root = inflater.inflate(R.layout.fragment_personal_information_settings, null, false);
        // Each findViewById result goes in unchecked, so an id the layout lacks leaves that field
        // null instead of throwing as the bind methods above do.
        return new PersonalInformationSettingsBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar_component),
                root.findViewById(R.id.tv_personal_information_name),
                root.findViewById(R.id.tv_personal_information_last_name),
                root.findViewById(R.id.tv_personal_information_email),
                root.findViewById(R.id.tv_personal_information_birthdate),
                root.findViewById(R.id.tv_personal_information_height),
                root.findViewById(R.id.tv_personal_information_weight),
                root.findViewById(R.id.tv_personal_information_gender));
    }
}
