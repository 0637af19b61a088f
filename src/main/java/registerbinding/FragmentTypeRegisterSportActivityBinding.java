/*
 * Turns the inflated type register layout into typed fields. inflate builds the view tree detached
 * and passes it to bind, which looks up the toolbar, the two option rows and the continue button
 * by id. bind wraps each option row with ItemRadioSelectorBinding.bind, so each row's own radio
 * button must also be present. A missing view ends in a NullPointerException naming its id, so a
 * binding is either complete or never made.
 */
package registerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of the type register screen (fragment_type_register_sport_activity): the toolbar, the
 * two options (center classes, sports) and the continue button.
 */
public final class FragmentTypeRegisterSportActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final ItemRadioSelectorBinding btnActivitySelect;
    public final ItemRadioSelectorBinding btnSportSelect;
    public final Button btnTypeActivityRegister;

    private FragmentTypeRegisterSportActivityBinding(LinearLayout rootView, ToolbarComponent toolbarComponent,
                                                     ItemRadioSelectorBinding btnActivitySelect,
                                                     ItemRadioSelectorBinding btnSportSelect,
                                                     Button btnTypeActivityRegister) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.btnActivitySelect = btnActivitySelect;
        this.btnSportSelect = btnSportSelect;
        this.btnTypeActivityRegister = btnTypeActivityRegister;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is returned unattached.
     */
    public static FragmentTypeRegisterSportActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTypeRegisterSportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_type_register_sport_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTypeRegisterSportActivityBinding bind(View root) {
        int id;
        // id is set before each lookup, so after a break it names the first view that was not
        // found. The checks run in the order toolbar, activity option, sport option, continue
        // button.
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.btn_activity_select;
            View activity = ViewBindings.findChildViewById(root, id);
            if (activity == null) break missingId;
            id = R.id.btn_sport_select;
            View sport = ViewBindings.findChildViewById(root, id);
            if (sport == null) break missingId;
            id = R.id.btn_type_activity_register;
            Button register = ViewBindings.findChildViewById(root, id);
            if (register == null) break missingId;
            // The root is cast to LinearLayout, so the layout's top view must be one. The option
            // views are bound as item bindings only after all four lookups succeed.
            return new FragmentTypeRegisterSportActivityBinding((LinearLayout) root, toolbar,
                    ItemRadioSelectorBinding.bind(activity), ItemRadioSelectorBinding.bind(sport), register);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
