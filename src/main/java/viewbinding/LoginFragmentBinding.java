/*
 * Inflates fragment_login and exposes its root LinearLayout and the four form views found by id.
 * inflate builds the view tree, adds it to the parent only when asked, then hands the root to
 * bind, which looks the views up and builds the holder. bind can also be called alone on a view
 * inflated elsewhere.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.fitnessone.R;

/** The sign-in form (fragment_login): e-mail, password, the sign-in button and the forgotten-password link. */
public final class LoginFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final Button signInButton;
    public final TextView forgotPasswordView;

    private LoginFragmentBinding(LinearLayout rootView, TextInputEditText emailInput, TextInputEditText passwordInput,
            Button signInButton, TextView forgotPasswordView) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.signInButton = signInButton;
        this.forgotPasswordView = forgotPasswordView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so the inflater returns the
        // layout's own root rather than the parent. A true attachToParent needs a non-null parent,
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginFragmentBinding bind(View root) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout. Each
        // findViewById result is stored as it comes, with no null check, so a missing id leaves
        // that field null.
        return new LoginFragmentBinding((LinearLayout) root,
                root.findViewById(R.id.emailInput),
                root.findViewById(R.id.passwordInput),
                root.findViewById(R.id.signInButton),
                root.findViewById(R.id.forgotPasswordView));
    }
}
