/*
 * Holds the main shop screen's views as public, non-null fields that the caller fills through the
 * public constructor after finding them. The @NonNull marks state that every argument must be a
 * real view, but nothing is checked at run time. getRoot returns the CoordinatorLayout given as
 * the first argument, which is also public as rootView.
 */
package fragmentbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding of fragment_main_shop (MainShopFragment looks its views up and builds it): the
 * categories' slot, the loading frame, the header and the highlighted and recommended lists.
 */
public final class MainShopBinding implements ViewBinding {

    /**
     * rootView is public as well as returned by getRoot, so callers can read it either way.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /** content_shop_categories: one row per category is added here. */
    @NonNull
    public final LinearLayout linearSlot;

    /** frame_loading */
    @NonNull
    public final FrameLayout frameView;

    /** header_assistant */
    @NonNull
    public final HeaderAssistant headerView;

    /** progressBar_loading */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The two lists are separate RecyclerViews, so each needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rvShopHighlights;

    @NonNull
    public final RecyclerView rvShopRecomended;

    @NonNull
    public final TextView tvShopCategoriesLabel;

    @NonNull
    public final TextView tvShopHightlightsTitleLabel;

    @NonNull
    public final TextView tvShopRecommendedLabel;

    /**
     * Arguments map one to one onto the fields in declaration order. Nothing is looked up here, so
     * the caller decides which view fills each field.
     */
    public MainShopBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout linearSlot,
            @NonNull FrameLayout frameView, @NonNull HeaderAssistant headerView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvShopHighlights,
            @NonNull RecyclerView rvShopRecomended, @NonNull TextView tvShopCategoriesLabel,
            @NonNull TextView tvShopHightlightsTitleLabel, @NonNull TextView tvShopRecommendedLabel) {
        this.rootView = rootView;
        this.linearSlot = linearSlot;
        this.frameView = frameView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.rvShopHighlights = rvShopHighlights;
        this.rvShopRecomended = rvShopRecomended;
        this.tvShopCategoriesLabel = tvShopCategoriesLabel;
        this.tvShopHightlightsTitleLabel = tvShopHightlightsTitleLabel;
        this.tvShopRecommendedLabel = tvShopRecommendedLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
