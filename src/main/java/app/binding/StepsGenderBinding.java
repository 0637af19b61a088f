/*
 * Inflates or binds the gender step layout: a header, two clickable views, a toolbar and a text
 * label. bind nests one null check per child in a fixed order and throws at the end with the id of
 * the first view not found. Field names differ from the ids they hold, so bind shows which view
 * each field gets. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code fragment_steps_gender.xml}, the gender step of the sign-up (StepsGenderFragment).
 */
public final class StepsGenderBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;
    public final HeaderDoubleText statusFrame;
    /**
     * actionItem holds btn_steps_gender_option and showDetailsItem holds
     * btn_steps_gender_back_step; both are kept as plain View.
     */
    public final View actionItem;
    public final View showDetailsItem;
    /**
     * colorLayout holds the toolbar_component view, and typeTitleText holds
     * tv_login_why_need_data.
     */
    public final ToolbarComponent colorLayout;
    public final TextView typeTitleText;

    /**
     * Public, so a caller can also build one from views it found itself, bypassing bind's checks.
     */
    public StepsGenderBinding(LinearLayout rootView, HeaderDoubleText statusFrame, View actionItem, View showDetailsItem,
                              ToolbarComponent colorLayout, TextView typeTitleText) {
        this.rootView = rootView;
        this.statusFrame = statusFrame;
        this.actionItem = actionItem;
        this.showDetailsItem = showDetailsItem;
        this.colorLayout = colorLayout;
        this.typeTitleText = typeTitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StepsGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_steps_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepsGenderBinding bind(View view) {
        // Each found view opens the next nested if, and id is reassigned before each lookup, so
        // falling out of any level leaves it on the view that failed. Example: header found,
        // option missing, so id is btn_steps_gender_option when the throw runs.
        int id = R.id.header_component;
        HeaderDoubleText header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.btn_steps_gender_option;
            View option = ViewBindings.findChildViewById(view, id);
            if (option != null) {
                id = R.id.btn_steps_gender_back_step;
                View backStep = ViewBindings.findChildViewById(view, id);
                if (backStep != null) {
                    id = R.id.toolbar_component;
                    ToolbarComponent toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.tv_login_why_need_data;
                        TextView whyNeedData = ViewBindings.findChildViewById(view, id);
                        if (whyNeedData != null) {
                            return new StepsGenderBinding((LinearLayout) view, header, option, backStep, toolbar, whyNeedData);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; with all five found, the return above exits
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
