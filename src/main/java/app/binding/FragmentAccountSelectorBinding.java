/*
 * Holds the account selector screen's views: the coordinator root, the access button, the frame
 * around it and the account list. The caller finds the views and passes them in; nothing here
 * checks them for null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The account selector (fragment_account_selector): the account list and the access button. */
public final class FragmentAccountSelectorBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Button button;
    public final FrameLayout buttonLayout;
    public final RecyclerView recyclerView;

    public FragmentAccountSelectorBinding(CoordinatorLayout coordinatorLayout, Button button, FrameLayout buttonLayout,
            RecyclerView recyclerView) {
        this.coordinatorLayout = coordinatorLayout;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        // The coordinator layout serves as the root handed to whoever attaches this binding.
        return coordinatorLayout;
    }
}
