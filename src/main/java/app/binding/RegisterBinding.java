/*
 * Inflates or binds the registration form and exposes its name, last-name, email, password, NIF,
 * address, country code and phone fields, the center picker, the next button and a progress bar.
 * bind fetches every view with findViewById and passes it straight to the constructor, so an
 * absent id leaves a null field instead of throwing. registerButton and contentView are set to the
 * same next button, so three field names point at one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;

/** The registration form (fragment_register), for RegisterFragment and its click dispatcher. */
public final class RegisterBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextInputEditText nameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout nifLayout;
    public final TextInputEditText nifInput;
    /**
     * Filled from the view with id et_register_address.
     */
    public final TextInputEditText directionInput;
    public final TextInputEditText countryCodeInput;
    public final TextInputEditText phoneInput;
    public final TextInputLayout centerLayout;
    /**
     * Filled from et_register_center, while centerLayout comes from et_register_center_layout.
     */
    public final AutoCompleteTextView spinnerInput;
    public final Button nextButton;
    public final ProgressBar progressBar;
    /** The register button is the form's next button. */
    public final Button registerButton;
    /** The view the next tap hides while the request is pending: the next button. */
    public final Button contentView;

    /**
     * Sixteen parameters, matched to bind's argument list only by position.
     */
    private RegisterBinding(ScrollView rootView, TextInputEditText nameInput, TextInputEditText lastNameInput, TextInputLayout emailLayout, TextInputEditText emailInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, TextInputLayout nifLayout, TextInputEditText nifInput, TextInputEditText directionInput, TextInputEditText countryCodeInput, TextInputEditText phoneInput, TextInputLayout centerLayout, AutoCompleteTextView spinnerInput, Button nextButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.lastNameInput = lastNameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.nifLayout = nifLayout;
        this.nifInput = nifInput;
        this.directionInput = directionInput;
        this.countryCodeInput = countryCodeInput;
        this.phoneInput = phoneInput;
        this.centerLayout = centerLayout;
        this.spinnerInput = spinnerInput;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        // Both assignments alias the next button, so hiding contentView or disabling
        // registerButton changes nextButton as well.
        this.registerButton = nextButton;
        this.contentView = nextButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false; attaching is done by hand, and a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterBinding bind(View root) {
        // Example: swapping the email and email-layout lines would fail here with
        // ClassCastException, since each generic findViewById result is cast to the parameter type
        // at its position; a missing id instead passes null through unchecked.
        return new RegisterBinding((ScrollView) root,
                root.findViewById(R.id.et_register_name),
                root.findViewById(R.id.et_register_last_name),
                root.findViewById(R.id.et_register_email_layout),
                root.findViewById(R.id.et_register_email),
                root.findViewById(R.id.et_register_password_layout),
                root.findViewById(R.id.et_register_password),
                root.findViewById(R.id.et_register_nif_layout),
                root.findViewById(R.id.et_register_nif),
                root.findViewById(R.id.et_register_address),
                root.findViewById(R.id.et_register_country_code),
                root.findViewById(R.id.et_register_phone),
                root.findViewById(R.id.et_register_center_layout),
                root.findViewById(R.id.et_register_center),
                root.findViewById(R.id.btn_register_next),
                root.findViewById(R.id.progress_register));
    }
}
