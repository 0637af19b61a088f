/*
 * Binds the views of the permission dialog: inflate creates the layout, attaches it if asked and
 * hands the root to bind, which looks up four required views and builds the binding only when all
 * exist. bind is public too, so a root inflated some other way can be bound directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * Binding of the Google Fit permission dialog (dialog_fragment_app_fit): the header, the body text
 * and the two answer buttons.
 */
public final class DialogFragmentAppFitBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderDoubleText headerDoubleText;
    public final TextView tvAppFitBody;
    public final LinearLayout btnAppFitResponsePositive;
    public final TextView btnAppFitResponseNegative;

    private DialogFragmentAppFitBinding(LinearLayout rootView, HeaderDoubleText headerDoubleText, TextView tvAppFitBody,
                                        LinearLayout btnAppFitResponsePositive, TextView btnAppFitResponseNegative) {
        this.rootView = rootView;
        this.headerDoubleText = headerDoubleText;
        this.tvAppFitBody = tvAppFitBody;
        this.btnAppFitResponsePositive = btnAppFitResponsePositive;
        this.btnAppFitResponseNegative = btnAppFitResponseNegative;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentAppFitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_app_fit, parent, false);
        // With attachToParent true, parent must be non-null, and the root is attached before bind
        // runs, so it stays attached if a view is missing.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentAppFitBinding bind(View root) {
        int id;
        // The block is left by break on the first missing view; id then holds that view's id for
        // the message below.
        missingId: {
            id = R.id.header_double_text_app_fit;
            HeaderDoubleText header = ViewBindings.findChildViewById(root, id);
            if (header == null) break missingId;
            id = R.id.tv_app_fit_body;
            TextView body = ViewBindings.findChildViewById(root, id);
            if (body == null) break missingId;
            id = R.id.btn_app_fit_response_positive;
            LinearLayout positive = ViewBindings.findChildViewById(root, id);
            if (positive == null) break missingId;
            id = R.id.btn_app_fit_response_negative;
            TextView negative = ViewBindings.findChildViewById(root, id);
            if (negative == null) break missingId;
            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new DialogFragmentAppFitBinding((LinearLayout) root, header, body, positive, negative);
        }
        // If only btn_app_fit_response_negative is missing, the first three lookups pass and the
        // message names btn_app_fit_response_negative.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
