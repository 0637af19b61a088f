package settingsbinding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Views of fragment_data_access_settings.xml, the change-password settings screen. DataAccessSettingsFragment
 * looks them up itself; app.center.ui.ClickDispatcher (kind 9) reads the password fields and their layouts.
 */
public final class FragmentDataAccessSettingsBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootView;
    public final Button saveButton;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout repeatPasswordLayout;
    public final TextInputEditText currentPassword;
    public final TextInputEditText newPassword;
    public final TextInputEditText repeatPassword;
    public final TextInputEditText username;
    public final ToolbarComponent toolbarComponent;

    public FragmentDataAccessSettingsBinding(CoordinatorLayout rootView, Button saveButton, TextInputLayout newPasswordLayout,
                                             TextInputLayout repeatPasswordLayout, TextInputEditText currentPassword,
                                             TextInputEditText newPassword, TextInputEditText repeatPassword,
                                             TextInputEditText username, ToolbarComponent toolbarComponent) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.newPasswordLayout = newPasswordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
        this.username = username;
        this.toolbarComponent = toolbarComponent;
    }

    /** The screen reads the new-password layout under this name. */
    public TextInputLayout getEtNewPasswordLayout() {
        return newPasswordLayout;
    }

    /** The screen reads the repeat-password layout under this name. */
    public TextInputLayout getEtRepeatNewPasswordLayout() {
        return repeatPasswordLayout;
    }

    /** The current-password layout, which the screen checks on creation but does not pass in. */
    public TextInputLayout getEtCurrentPasswordLayout() {
        return rootView.findViewById(R.id.et_current_password_layout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
