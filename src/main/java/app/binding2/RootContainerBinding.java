package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Variant 0 means a ConstraintLayout root; any other value is read as a CoordinatorLayout.
 */
public final class RootContainerBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;
    public final View content;
    public final ViewGroup rootView;

    /**
     * Object because its type depends on the layout this binding wraps.
     */
    public final Object secondary;

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    public RootContainerBinding(ViewGroup rootView, Object secondary, View content, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.secondary = secondary;
        this.content = content;
    }

}
