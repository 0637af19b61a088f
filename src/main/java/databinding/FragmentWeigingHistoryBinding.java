/*
 * Holds a coordinator root, its loading frame and the weighing list exactly as given. It has no
 * inflate or bind, so whoever creates it must find these views and pass them to the public
 * constructor, and nothing checks them for null.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the weighing history screen (fragment_weiging_history): the list and its loading
 * overlay.
 */
public final class FragmentWeigingHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout frameLoading;
    public final RecyclerView rvWeightInfo;

    public FragmentWeigingHistoryBinding(CoordinatorLayout rootView, FrameLayout frameLoading, RecyclerView rvWeightInfo) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.rvWeightInfo = rvWeightInfo;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
