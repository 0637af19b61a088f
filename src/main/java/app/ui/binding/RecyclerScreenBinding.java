package app.ui.binding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as CoordinatorLayout, so variant does not change what getRoot returns.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final CoordinatorLayout root;
    public final FrameLayout frameView;
    public final RecyclerView recyclerView;

    public RecyclerScreenBinding(CoordinatorLayout root, FrameLayout frameView, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.frameView = frameView;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public CoordinatorLayout getRootCoordinator() {
        return root;
    }
}
