/*
 * Binds the forgotten-password layout: its back image, the e-mail field and its layout, and the
 * send button. bind makes no null checks, so each field holds exactly what findViewById returns
 * for its id, and the root must be a LinearLayout for the cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;

/** The forgotten-password screen (fragment_reset_password): the e-mail field, its layout, send and back. */
public final class ResetPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    /**
     * Holds the TextInputLayout bound to et_reset_password_email_layout.
     */
    public final TextInputLayout iconView;
    public final TextInputEditText emailInput;
    /**
     * Holds the Button bound to btn_reset_password_send.
     */
    public final Button nameText;

    private ResetPasswordBinding(LinearLayout rootView, ImageView backButton, TextInputLayout iconView,
            TextInputEditText emailInput, Button nameText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.iconView = iconView;
        this.emailInput = emailInput;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, adds to parent only when attachToParent is true, then binds that same
     * root.
     */
    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPasswordBinding bind(View root) {
        // Arguments go in constructor order: iv_back, the e-mail layout, the e-mail field, then
        // the send button.
        return new ResetPasswordBinding((LinearLayout) root,
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.et_reset_password_email_layout),
                root.findViewById(R.id.et_reset_password_email),
                root.findViewById(R.id.btn_reset_password_send));
    }
}
