/*
 * Holds the views of five screens in ten shared fields, and variant says which screen filled them.
 * Variant 0 holds image views, frames and two video views, variant 1 a slider, toolbar and header
 * binding, and variant 2 two lists and a header assistant. Variant 3 holds a list and a toolbar,
 * and variant 4, built only through historicalSessions, a session list with a loading frame. Each
 * constructor assigns its views to the shared fields in its own order, so what a field means
 * depends on variant. Nothing here inflates a layout, and getRoot picks the root field by variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.twilio.video.VideoView;

import app.binding2.HeaderImageTextBinding;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    /**
     * The root for variants 0, 1, 2 and 4, but in variant 3 this holds the inner header
     * ConstraintLayout.
     */
    public final ViewGroup rootObject;
    /**
     * In variant 3 this field holds the CoordinatorLayout root, and getRootCoordinator reads it
     * from here.
     */
    public final View imageView;
    public final View titleIcon;
    public final View contentView;
    public final View pagerView;
    /**
     * Typed as Object because variant 1 stores a HeaderImageTextBinding here, which is not a View.
     */
    public final Object indicatorView;
    public final View headerContainer;
    public final View headerTitle;
    public final View bottomSheetView;
    public final View bottomSheetTitle;

    public DetailScreenBinding(
            ConstraintLayout rootLayout,
            ImageView icHelpMuscleGroup,
            ImageView ivExerciseDetailReturn,
            ImageView ivVideoItem,
            FrameLayout flMusclesMaletSeatedVertical,
            FrameLayout frameLayoutMaletPosterior,
            LinearLayout llMusclesMain,
            VideoView videoView,
            ProgressBar pbLoadingVideo,
            VideoView videoView2
    ) {
        // Variant 0 stores its two VideoView arguments in headerTitle and bottomSheetTitle.
        this.variant = 0;
        this.rootObject = rootLayout;
        this.imageView = icHelpMuscleGroup;
        this.titleIcon = ivExerciseDetailReturn;
        this.contentView = ivVideoItem;
        this.pagerView = flMusclesMaletSeatedVertical;
        this.indicatorView = frameLayoutMaletPosterior;
        this.headerContainer = llMusclesMain;
        this.headerTitle = videoView;
        this.bottomSheetView = pbLoadingVideo;
        this.bottomSheetTitle = videoView2;
    }

    public DetailScreenBinding(
            CoordinatorLayout rootCoordinator,
            LinearLayout barHeaderIcons,
            FrameLayout frameMainContent,
            HeaderAssistant headerAssistantFoodDetail,
            ProgressBar loadingProgress,
            RecyclerView rvFoodNutritionalValue,
            RecyclerView rvFoodPrincipalControls,
            TextView tvFoodTitle,
            TextView tvFoodSubTitle,
            TextView txtFoodDetailNoData
    ) {
        // Variant 2 keeps its CoordinatorLayout in rootObject, which is one of the two cases where
        // getRootCoordinator reads it from there.
        this.variant = 2;
        this.rootObject = rootCoordinator;
        this.headerContainer = barHeaderIcons;
        this.pagerView = frameMainContent;
        this.imageView = headerAssistantFoodDetail;
        this.bottomSheetView = loadingProgress;
        this.titleIcon = rvFoodNutritionalValue;
        this.contentView = rvFoodPrincipalControls;
        this.indicatorView = tvFoodTitle;
        this.headerTitle = tvFoodSubTitle;
        this.bottomSheetTitle = txtFoodDetailNoData;
    }

    public DetailScreenBinding(
            CoordinatorLayout rootCoordinator,
            ConstraintLayout constraintParentHeader,
            FrameLayout containerGenericFood,
            ConstraintLayout constraintFoodExchange,
            ProgressBar loadingProgress,
            RecyclerView rvNutritionalValue,
            ToolbarComponent toolbarComponent,
            TextView tvFoodSubTitle,
            TextView btnBack,
            TextView btnFavorite
    ) {
        // Variant 3 swaps the usual places: the root goes to imageView and the header layout to
        // rootObject, which is why getRootCoordinator falls back to imageView.
        this.variant = 3;
        this.imageView = rootCoordinator;
        this.rootObject = constraintParentHeader;
        this.pagerView = containerGenericFood;
        this.titleIcon = constraintFoodExchange;
        this.bottomSheetView = loadingProgress;
        this.contentView = rvNutritionalValue;
        this.indicatorView = toolbarComponent;
        this.headerContainer = tvFoodSubTitle;
        this.headerTitle = btnBack;
        this.bottomSheetTitle = btnFavorite;
    }

    public DetailScreenBinding(
            ConstraintLayout rootLayout,
            Button actionButton,
            AppCompatTextView appCompatTextView,
            HeaderImageTextBinding headerImageTextBinding,
            ImageView leftImage,
            ImageView rightImage,
            Slider slider,
            ToolbarComponent toolbarComponent,
            TrainigymLabel label,
            TextView textView
    ) {
        // Variant 1 stores a ConstraintLayout root, so getRoot reaches it through getRootLayout.
        this.variant = 1;
        this.rootObject = rootLayout;
        this.contentView = actionButton;
        this.pagerView = appCompatTextView;
        this.indicatorView = headerImageTextBinding;
        this.imageView = leftImage;
        this.titleIcon = rightImage;
        this.headerContainer = slider;
        this.headerTitle = toolbarComponent;
        this.bottomSheetTitle = label;
        this.bottomSheetView = textView;
    }

    /**
     * Variant 4: the historical sessions screen (fragment_historical_sessions). The header holds
     * the toolbar (headerContainer) and the exercise name; the list is contentView.
     */
    private DetailScreenBinding(
            CoordinatorLayout rootCoordinator,
            ConstraintLayout containerHeader,
            FrameLayout frameLoading,
            View panelWithoutData,
            ProgressBar progressBar,
            RecyclerView recyclerSessionHistory,
            ToolbarComponent toolbarComponent,
            TextView tvExerciseName,
            TextView tvMsgWithoutData,
            TextView tvSeriesName,
            int variant
    ) {
        // Only historicalSessions calls this constructor, and it passes 4. getRootCoordinator
        // needs that value (or 2) to read rootObject; with any other value it would cast
        // imageView, which holds a TextView here.
        this.variant = variant;
        this.rootObject = rootCoordinator;
        this.titleIcon = containerHeader;
        this.pagerView = frameLoading;
        this.indicatorView = panelWithoutData;
        this.bottomSheetView = progressBar;
        this.contentView = recyclerSessionHistory;
        this.headerContainer = toolbarComponent;
        this.headerTitle = tvExerciseName;
        this.bottomSheetTitle = tvMsgWithoutData;
        this.imageView = tvSeriesName;
    }

    @NonNull
    public static DetailScreenBinding historicalSessions(
            CoordinatorLayout rootCoordinator,
            ConstraintLayout containerHeader,
            FrameLayout frameLoading,
            View panelWithoutData,
            ProgressBar progressBar,
            RecyclerView recyclerSessionHistory,
            ToolbarComponent toolbarComponent,
            TextView tvExerciseName,
            TextView tvMsgWithoutData,
            TextView tvSeriesName) {
        // Public entry point for variant 4, since the constructor that takes the variant is
        // private.
        return new DetailScreenBinding(rootCoordinator, containerHeader, frameLoading, panelWithoutData,
                progressBar, recyclerSessionHistory, toolbarComponent, tvExerciseName, tvMsgWithoutData,
                tvSeriesName, 4);
    }

    /** Variant 4: the loading frame over the list. */
    public FrameLayout getFrameLoading() {
        // pagerView is a FrameLayout in variants 0, 2, 3 and 4, but an AppCompatTextView in
        // variant 1, where this cast fails.
        return (FrameLayout) pagerView;
    }

    /** Variant 4: the panel shown when there are no sessions. */
    public View getShouldBeEmpty() {
        // indicatorView holds a View in every variant except 1, where it is a
        // HeaderImageTextBinding and the cast fails.
        return (View) indicatorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variants 0 and 1 have ConstraintLayout roots, and every other value goes to
        // getRootCoordinator.
        switch (variant) {
            case 0:
            case 1:
                return getRootLayout();
            default:
                return getRootCoordinator();
        }
    }


    @NonNull
    public ConstraintLayout getRootLayout() {
        // The cast holds for variants 0, 1 and 3. In variant 3, rootObject is the header layout,
        // so this returns the header rather than the root.
        return (ConstraintLayout) rootObject;
    }

    @NonNull
    public CoordinatorLayout getRootCoordinator() {
        // For example, variant 3 reaches the default branch and returns imageView, which its
        // constructor filled with the CoordinatorLayout root.
        switch (variant) {
            case 2:
            case 4:
                return (CoordinatorLayout) rootObject;
            default:
                return (CoordinatorLayout) imageView;
        }
    }
}
