/*
 * Binds the result dialog's layout: a CoordinatorLayout root, a HeaderDoubleText, a
 * ToolbarComponent, a LinearLayout content container and a default button. There is no separate
 * bind method. inflate both inflates screen_result and resolves the four children in order,
 * throwing with the name of the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binds the views of screen_result, the result dialog: the level-coloured toolbar with the
 * header on it, the content container and the default button.
 */
public final class ResultScreenBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final HeaderDoubleText topView;
    public final ToolbarComponent middleView;
    public final LinearLayout footerView;
    public final Button btnResultScreenDefault;

    public ResultScreenBinding(CoordinatorLayout coordinatorRoot, HeaderDoubleText topView, ToolbarComponent middleView,
                               LinearLayout footerView, Button btnResultScreenDefault) {
        this.coordinatorRoot = coordinatorRoot;
        this.topView = topView;
        this.middleView = middleView;
        this.footerView = footerView;
        this.btnResultScreenDefault = btnResultScreenDefault;
    }

    public static ResultScreenBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached, so it receives no layout
        // parameters from a container. Whatever hosts it has to supply them.
        View root = inflater.inflate(R.layout.screen_result, null, false);
        // id tracks the lookup in progress, so the exception after a break names exactly the
        // missing view. For example, a layout without footer_view passes the first two lookups and
        // is reported as footer_view.
        int id;
        missingId: {
            id = R.id.top_view;
            HeaderDoubleText topView = ViewBindings.findChildViewById(root, id);
            if (topView == null) {break missingId;}
            id = R.id.middle_view;
            ToolbarComponent middleView = ViewBindings.findChildViewById(root, id);
            if (middleView == null) {break missingId;}
            id = R.id.footer_view;
            LinearLayout footerView = ViewBindings.findChildViewById(root, id);
            if (footerView == null) {break missingId;}
            id = R.id.btn_result_screen_default;
            Button btnResultScreenDefault = ViewBindings.findChildViewById(root, id);
            if (btnResultScreenDefault == null) {break missingId;}
            return new ResultScreenBinding((CoordinatorLayout) root, topView, middleView, footerView, btnResultScreenDefault);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the CoordinatorLayout root, typed here as a plain View.
     */
    @Override
    public View getRoot() {
        return coordinatorRoot;
    }
}
