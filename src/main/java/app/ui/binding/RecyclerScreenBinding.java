/*
 * Binds the Cooper test screen: a CoordinatorLayout root holding a loading frame and a list.
 * inflate inflates it with no parent, looks up both children before checking either one, and
 * always sets variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;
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

    /**
     * The covariant return type lets callers get the CoordinatorLayout without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public CoordinatorLayout getRootCoordinator() {
        return root;
    }

    /**
     * Inflates the Cooper test screen (fragment_cooper_test): its list and loading overlay.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root has no layout params until the caller attaches it.
        View root = inflater.inflate(R.layout.fragment_cooper_test, null, false);
        FrameLayout frameView = ViewBindings.findChildViewById(root, R.id.frame_loading);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.rv_cooper_test);
        if (frameView == null || recyclerView == null) {
            // When both views are missing, frameView is null first, so the message names
            // frame_loading.
            int id = frameView == null ? R.id.frame_loading : R.id.rv_cooper_test;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new RecyclerScreenBinding((CoordinatorLayout) root, frameView, recyclerView, 0);
    }
}
