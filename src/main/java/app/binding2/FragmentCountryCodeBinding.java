/*
 * Binds the country-code selector screen's views, so the owning code can reach the confirm button,
 * search field, list and toolbar without doing its own lookups. inflate inflates
 * fragment_country_code detached, adds it to the parent only on request and delegates to bind.
 * bind resolves the four children in a fixed order and either builds the binding around the
 * ConstraintLayout root or throws, naming the first absent ID. The constructor is public, so
 * instances can also be built from views found elsewhere, with no checks applied.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * The country calling code selector (layout fragment_country_code): toolbar, search field, list and
 * confirm button.
 */
public final class FragmentCountryCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button btnLoginConfirmSelectorCountryCode;
    public final EditText etLoginSearchCountryCode;
    public final RecyclerView recyclerSignUpCountryCode;
    public final ToolbarComponent toolbarComponent;

    public FragmentCountryCodeBinding(ConstraintLayout rootView, Button btnLoginConfirmSelectorCountryCode,
                                      EditText etLoginSearchCountryCode, RecyclerView recyclerSignUpCountryCode,
                                      ToolbarComponent toolbarComponent) {
        this.rootView = rootView;
        this.btnLoginConfirmSelectorCountryCode = btnLoginConfirmSelectorCountryCode;
        this.etLoginSearchCountryCode = etLoginSearchCountryCode;
        this.recyclerSignUpCountryCode = recyclerSignUpCountryCode;
        this.toolbarComponent = toolbarComponent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root the parent's layout parameters.
        // The explicit addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCountryCodeBinding bind(View view) {
        // Lookups run in the order confirm button, search field, list, toolbar. id is reassigned
        // before each one, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_login_confirm_selector_country_code;
            Button confirm = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (confirm == null) break missingId;
            id = R.id.et_login_search_country_code;
            EditText search = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (search == null) break missingId;
            id = R.id.recycler_sign_up_country_code;
            RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (list == null) break missingId;
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            // The cast requires the inflated root to be a ConstraintLayout. rootView is exposed as
            // a public field as well as through getRoot.
            return new FragmentCountryCodeBinding((ConstraintLayout) view, confirm, search, list, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
