/*
 * Wraps an already inflated health test info panel and exposes its title, its message and its
 * three buttons as fields. bind is the only entry point. It finds the five children by id in the
 * order title, message, close, understood, don't show more. It returns a binding only when all
 * five exist, and otherwise throws naming the first one absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the health tests' info panel (snackbar_health_test): title, message and the close,
 * "understood" and "don't show more" buttons.
 */
public final class SnackbarHealthTestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSnackHealthTestTitle;
    public final TextView tvSnackHealthTestMessage;
    /**
     * The close button is typed as a plain View, so any kind of view with that id passes the
     * lookup. The other two buttons must be TextViews.
     */
    public final View btnSnackHealthTestClose;
    public final TextView btnSnackHealthTestUnderstood;
    public final TextView btnSnackHealthTestNotShowMore;

    private SnackbarHealthTestBinding(LinearLayout rootView, TextView tvSnackHealthTestTitle,
                                      TextView tvSnackHealthTestMessage, View btnSnackHealthTestClose,
                                      TextView btnSnackHealthTestUnderstood, TextView btnSnackHealthTestNotShowMore) {
        this.rootView = rootView;
        this.tvSnackHealthTestTitle = tvSnackHealthTestTitle;
        this.tvSnackHealthTestMessage = tvSnackHealthTestMessage;
        this.btnSnackHealthTestClose = btnSnackHealthTestClose;
        this.btnSnackHealthTestUnderstood = btnSnackHealthTestUnderstood;
        this.btnSnackHealthTestNotShowMore = btnSnackHealthTestNotShowMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SnackbarHealthTestBinding bind(View root) {
        int id;
        // The labelled block is left by break as soon as a lookup returns null. id then still
        // holds that lookup's id for the exception message.
        missingId: {
            id = R.id.tv_snack_health_test_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.tv_snack_health_test_message;
            TextView message = ViewBindings.findChildViewById(root, id);
            if (message == null) break missingId;
            id = R.id.btn_snack_health_test_close;
            View close = ViewBindings.findChildViewById(root, id);
            if (close == null) break missingId;
            id = R.id.btn_snack_health_test_understood;
            TextView understood = ViewBindings.findChildViewById(root, id);
            if (understood == null) break missingId;
            id = R.id.btn_snack_health_test_not_show_more;
            TextView notShowMore = ViewBindings.findChildViewById(root, id);
            if (notShowMore == null) break missingId;
            // The root cast throws ClassCastException if the panel's root is not a LinearLayout.
            return new SnackbarHealthTestBinding((LinearLayout) root, title, message, close, understood, notShowMore);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
