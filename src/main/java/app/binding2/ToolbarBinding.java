package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binds the views of toolbar_layout, the toolbar that ToolbarComponent inflates: back and close
 * buttons, a left and a right icon and the title.
 */
public final class ToolbarBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivLeftToolbar;
    public final ImageView ivRightToolbar;
    public final TextView titleToolbar;

    public ToolbarBinding(FrameLayout root, ImageView ivBack, ImageView ivClose, ImageView ivLeftToolbar,
                          ImageView ivRightToolbar, TextView titleToolbar) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivLeftToolbar = ivLeftToolbar;
        this.ivRightToolbar = ivRightToolbar;
        this.titleToolbar = titleToolbar;
    }

    public static ToolbarBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {break missingId;}
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {break missingId;}
            id = R.id.iv_left_toolbar;
            ImageView ivLeftToolbar = ViewBindings.findChildViewById(view, id);
            if (ivLeftToolbar == null) {break missingId;}
            id = R.id.iv_right_toolbar;
            ImageView ivRightToolbar = ViewBindings.findChildViewById(view, id);
            if (ivRightToolbar == null) {break missingId;}
            id = R.id.title_toolbar;
            TextView titleToolbar = ViewBindings.findChildViewById(view, id);
            if (titleToolbar == null) {break missingId;}
            return new ToolbarBinding((FrameLayout) view, ivBack, ivClose, ivLeftToolbar, ivRightToolbar, titleToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The back button, as the screens that wire it read it.
     */
    public ImageView getBackButton() {
        return ivBack;
    }

    /**
     * The left and right icons, as the questionnaire's toolbar wires them (back and send).
     */
    public ImageView getBtnBack() {
        return ivBack;
    }

    public ImageView getButtonLeft() {
        return ivLeftToolbar;
    }

    public ImageView getButtonRight() {
        return ivRightToolbar;
    }

    /**
     * The back button, as the settings screens read it.
     */
    public ImageView getNavigationButton() {
        return ivBack;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
