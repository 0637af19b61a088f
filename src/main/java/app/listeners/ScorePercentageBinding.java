package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * A password field with its show/hide toggle, flipped by ScreenClickListener's kind 0; the toggle
 * is shown activated while the password is visible.
 */
public final class ScorePercentageBinding {
    public final EditText passwordField;
    public final ImageView toggle;

    public ScorePercentageBinding(EditText passwordField, ImageView toggle) {
        this.passwordField = passwordField;
        this.toggle = toggle;
    }

    public void updateToggleState() {
        toggle.setActivated(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
