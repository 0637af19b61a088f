/*
 * Wraps a root, one content view and a secondary Object. bind builds variant 0 from a
 * ConstraintLayout holding recycler_single_selector and toolbar_component, checking the list first
 * and throwing a NullPointerException naming the first missing id. getRoot casts to
 * ConstraintLayout for variant 0 and to CoordinatorLayout for any other variant.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

public final class RootContainerBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;
    public final View content;
    public final ViewGroup rootView;

    /**
     * Typed as Object; bind puts the ToolbarComponent here, so callers cast it back.
     */
    public final Object secondary;

    @Override
    public final View getRoot() {
        // Any variant other than 0 needs a CoordinatorLayout root, or the cast throws
        // ClassCastException.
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

    /**
     * Single selector dialog (variant 0): a ConstraintLayout root, the toolbar in secondary and the list in content.
     */
    public static RootContainerBinding bind(View view) {
        // id moves to the toolbar only after the list is found, so the message names whichever
        // view was missing first.
        int id = R.id.recycler_single_selector;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (toolbarComponent != null) {
                // The list goes into content and the toolbar into secondary; the view must be a
                // ConstraintLayout, both for this cast and for getRoot's variant 0 case.
                return new RootContainerBinding((ConstraintLayout) view, toolbarComponent, recyclerView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
