package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot casts the container according to variant, so the container must match the variant.
 */
public final class ScreenContainerBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup container;
    public final View contentView;
    public final ViewGroup secondaryContainer;

    public ScreenContainerBinding(ViewGroup container, View contentView, ViewGroup secondaryContainer, int variant) {
        this.variant = variant;
        this.container = container;
        this.contentView = contentView;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a CoordinatorLayout; every other value expects a ConstraintLayout, and
        // a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }
}
