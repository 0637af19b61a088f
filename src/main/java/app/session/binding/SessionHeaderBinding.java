/*
 * Holds the views of the self-training sessions header, found once in the inflated layout. inflate
 * creates the layout without attaching it and hands it to bind. bind looks up the four children in
 * a fixed order and either builds the binding or throws, naming the first one it could not find.
 * SessionHeaderViewHolder keeps an instance, so the list can fill the header without further
 * lookups.
 */
package app.session.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code content_self_training_sessions_header.xml}: the toolbar, title, routine
 * picture and objective above the self-training sessions.
 */
public final class SessionHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Stored as a plain View although bind finds a ToolbarComponent, so callers cast to use its
     * own methods; imageTraining is held the same way.
     */
    public final View toolbar;
    public final TextView tvTitle;
    public final View imageTraining;
    public final TextView tvObjective;

    private SessionHeaderBinding(LinearLayout rootView, ToolbarComponent toolbar, TextView tvTitle,
            AppCompatImageView imageTraining, TextView tvObjective) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.imageTraining = imageTraining;
        this.tvObjective = tvObjective;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SessionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root its layout params without adding
        // it to parent.
        return bind(inflater.inflate(R.layout.content_self_training_sessions_header, parent, false));
    }

    public static SessionHeaderBinding bind(View rootView) {
        int id;
        // The order is toolbar, title, image, objective, and id is reassigned before each lookup.
        // If the image is absent, for example, the break leaves id at iv_self_training_sessions
        // and the message names that view.
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_title_self_training_sessions;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_self_training_sessions;
            AppCompatImageView imageTraining = ViewBindings.findChildViewById(rootView, id);
            if (imageTraining == null) {
                break missingId;
            }
            id = R.id.tv_objective_self_training_sessions;
            TextView tvObjective = ViewBindings.findChildViewById(rootView, id);
            if (tvObjective == null) {
                break missingId;
            }
            return new SessionHeaderBinding((LinearLayout) rootView, toolbar, tvTitle, imageTraining, tvObjective);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
