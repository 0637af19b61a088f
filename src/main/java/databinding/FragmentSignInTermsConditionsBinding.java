/*
 * Gives a fragment direct references to the views of the terms step, so it can fill the terms
 * content and react to the create-account button. inflate builds the layout, attaches it when
 * asked, and then looks both views up under the new root. getRoot returns that root for the
 * fragment to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import app.binding.LoginTermsBinding;
import com.proyecto.fitnessone.R;

/**
 * The sign-up's terms step (SignUpTermsConditionsFragment). It shows the same layout as the terms
 * screen (fragment_terms_conditions): the terms content and the button that creates the account.
 */
public final class FragmentSignInTermsConditionsBinding implements ViewBinding {
    private final View rootView;
    public final LoginTermsBinding contentTermsConditions;
    public final Button createAccountButton;

    private FragmentSignInTermsConditionsBinding(View rootView, LoginTermsBinding contentTermsConditions,
            Button createAccountButton) {
        this.rootView = rootView;
        this.contentTermsConditions = contentTermsConditions;
        this.createAccountButton = createAccountButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSignInTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout's root rather than the parent;
        // attaching happens by hand below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSignInTermsConditionsBinding(root,
                LoginTermsBinding.bind(root.findViewById(R.id.content_terms_conditions)),
                root.findViewById(R.id.btn_login_terms_conditions));
    }
}
