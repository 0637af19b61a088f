/*
 * Wraps a root and one date view. bind builds variant 1 from a FrameLayout that contains
 * tv_notifications_date_notification_history, and throws a NullPointerException naming that id
 * when it is absent. getRoot casts rootView to ConstraintLayout for variant 0 and to FrameLayout
 * otherwise.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

public final class NotificationHistoryBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootView;
    public final View dateView;

    public NotificationHistoryBinding(ViewGroup rootView, View dateView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.dateView = dateView;
    }

    public static NotificationHistoryBinding bind(View view) {
        // bind requires the view to be a FrameLayout; any other root fails at the cast below with
        // ClassCastException.
        TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notifications_date_notification_history);
        if (dateView != null) {
            return new NotificationHistoryBinding((FrameLayout) view, dateView, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_notifications_date_notification_history)));
    }

    @Override
    public final View getRoot() {
        // Variant 0 is the only ConstraintLayout case; variant 1 and any other value go through
        // getFrameLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return getFrameLayout();
            default:
                return getFrameLayout();
        }
    }

    public final FrameLayout getFrameLayout() {
        // Both branches cast the same way, so for a ConstraintLayout root this throws
        // ClassCastException.
        switch (variant) {
            case 1:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

}
