/*
 * Bundles the views of the push notification screen so the fragment reaches them by field. The
 * constructor stores each reference as given, and getRoot returns the CoordinatorLayout.
 */
package app.drabetra;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code fragment_notification_push.xml}, built by NotificationPushFragment from the
 * views it looks up (variant 0, the only one).
 */
public final class NotificationPushBinding implements ViewBinding {
    /**
     * Public here as well as through getRoot, so both give the same view.
     */
    public final CoordinatorLayout rootView;
    public final HeaderDoubleText headerDoubleText;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBarLoading;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvInfoMessage;
    public final int variant;

    /**
     * No argument is checked for null, so whatever the caller looked up, including a view that was
     * not found, is stored as it is.
     */
    public NotificationPushBinding(CoordinatorLayout rootView, HeaderDoubleText headerDoubleText,
            NestedScrollView nestedScrollView, ProgressBar progressBarLoading,
            ToolbarComponent toolbarComponent, TextView tvInfoMessage, int variant) {
        this.rootView = rootView;
        this.headerDoubleText = headerDoubleText;
        this.nestedScrollView = nestedScrollView;
        this.progressBarLoading = progressBarLoading;
        this.toolbarComponent = toolbarComponent;
        this.tvInfoMessage = tvInfoMessage;
        this.variant = variant;
    }

    /**
     * Meets ViewBinding's contract by returning rootView unchanged.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
