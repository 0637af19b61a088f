/*
 * Holds typed references to the sixteen required views of the fragment_external_activity layout
 * under a CoordinatorLayout root. Both inflate overloads inflate
 * R.layout.fragment_external_activity and pass the root to bind. bind looks each view up in the
 * same order as the fields, builds the binding through the private constructor once all are found,
 * and otherwise throws naming the first missing id.
 */
package uh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_external_activity: toolbar, photo, title, role, credits, the four detail rows,
 * the tabs and their container, the cancel button, the pull-to-refresh, the content and loading frames.
 */
public final class FragmentExternalActivityBinding implements ViewBinding {
    /**
     * The layout's root, cast from the View passed to bind and exposed through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Bound from R.id.btn_cancel_external_activity; bind holds it in a local named btnCancel
     * before passing it on.
     */
    @NonNull
    public final AppCompatButton btnCancelExternalActivity;
    @NonNull
    public final FrameLayout frameLoading;
    /**
     * A FrameLayout bound from R.id.fragments_external_activity.
     */
    @NonNull
    public final FrameLayout fragmentsExternalActivity;
    @NonNull
    public final AppCompatImageView imageExternalActivity;
    @NonNull
    public final AppCompatImageView ivExternalActivityCredits;
    /**
     * Bound from R.id.layout_content and typed as NestedScrollView.
     */
    @NonNull
    public final NestedScrollView layoutContent;
    /**
     * Bound from R.id.swipe_external_activity.
     */
    @NonNull
    public final SwipeRefreshLayout swipeExternalActivity;
    @NonNull
    public final TabLayout tabLayoutTabsFragment;
    /**
     * Bound from R.id.toolbar_component and typed as ToolbarComponent, so that class's own members
     * are available without a cast.
     */
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final TextView tvExternalActivityCredits;
    @NonNull
    public final TextView tvExternalActivityRole;
    /**
     * The four row fields map one to one onto R.id.tv_external_activity_row1 to row4, in number
     * order.
     */
    @NonNull
    public final TextView tvExternalActivityRow1;
    @NonNull
    public final TextView tvExternalActivityRow2;
    @NonNull
    public final TextView tvExternalActivityRow3;
    @NonNull
    public final TextView tvExternalActivityRow4;
    @NonNull
    public final TextView tvExternalActivityTitle;

    /**
     * Private, so instances come only from bind. bind's locals use shorter names than the fields
     * (btnCancel, fragments, image, swipe, title and others), so arguments are matched only by
     * position. Many share a type, so a swapped pair would still compile and bind the wrong view.
     */
    private FragmentExternalActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnCancelExternalActivity, @NonNull FrameLayout frameLoading,
            @NonNull FrameLayout fragmentsExternalActivity, @NonNull AppCompatImageView imageExternalActivity,
            @NonNull AppCompatImageView ivExternalActivityCredits, @NonNull NestedScrollView layoutContent,
            @NonNull SwipeRefreshLayout swipeExternalActivity, @NonNull TabLayout tabLayoutTabsFragment,
            @NonNull ToolbarComponent toolbarComponent, @NonNull TextView tvExternalActivityCredits,
            @NonNull TextView tvExternalActivityRole, @NonNull TextView tvExternalActivityRow1,
            @NonNull TextView tvExternalActivityRow2, @NonNull TextView tvExternalActivityRow3,
            @NonNull TextView tvExternalActivityRow4, @NonNull TextView tvExternalActivityTitle) {
        this.rootView = rootView;
        this.btnCancelExternalActivity = btnCancelExternalActivity;
        this.frameLoading = frameLoading;
        this.fragmentsExternalActivity = fragmentsExternalActivity;
        this.imageExternalActivity = imageExternalActivity;
        this.ivExternalActivityCredits = ivExternalActivityCredits;
        this.layoutContent = layoutContent;
        this.swipeExternalActivity = swipeExternalActivity;
        this.tabLayoutTabsFragment = tabLayoutTabsFragment;
        this.toolbarComponent = toolbarComponent;
        this.tvExternalActivityCredits = tvExternalActivityCredits;
        this.tvExternalActivityRole = tvExternalActivityRole;
        this.tvExternalActivityRow1 = tvExternalActivityRow1;
        this.tvExternalActivityRow2 = tvExternalActivityRow2;
        this.tvExternalActivityRow3 = tvExternalActivityRow3;
        this.tvExternalActivityRow4 = tvExternalActivityRow4;
        this.tvExternalActivityTitle = tvExternalActivityTitle;
    }

    /**
     * Returns the root as a CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params until the caller adds
     * it.
     */
    @NonNull
    public static FragmentExternalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExternalActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, because an attaching inflate returns the parent
        // and bind needs the layout's own root; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_external_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's descendants with ViewBindings.findChildViewById, so the root itself
     * never matches an id; a root that is not a ViewGroup finds nothing and fails on the first
     * lookup.
     */
    @NonNull
    public static FragmentExternalActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed check breaks out with id holding the id just tried, and
        // success returns from inside, so the lines after the block run only for a missing view.
        // For example, if every view before tv_external_activity_row3 is found and row3 is not, id
        // ends as R.id.tv_external_activity_row3 and row4 and title are never looked up.
        missingId: {
            id = R.id.btn_cancel_external_activity;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.fragments_external_activity;
            FrameLayout fragments = ViewBindings.findChildViewById(rootView, id);
            if (fragments == null) break missingId;
            id = R.id.image_external_activity;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.iv_external_activity_credits;
            AppCompatImageView ivCredits = ViewBindings.findChildViewById(rootView, id);
            if (ivCredits == null) break missingId;
            id = R.id.layout_content;
            NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;
            id = R.id.swipe_external_activity;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) break missingId;
            id = R.id.tab_layout_tabs_fragment;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break missingId;
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tv_external_activity_credits;
            TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvCredits == null) break missingId;
            id = R.id.tv_external_activity_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) break missingId;
            id = R.id.tv_external_activity_row1;
            TextView row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) break missingId;
            id = R.id.tv_external_activity_row2;
            TextView row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) break missingId;
            id = R.id.tv_external_activity_row3;
            TextView row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) break missingId;
            id = R.id.tv_external_activity_row4;
            TextView row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) break missingId;
            id = R.id.tv_external_activity_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // Even after all lookups pass, the cast throws ClassCastException if the root is not a
            // CoordinatorLayout.
            return new FragmentExternalActivityBinding((CoordinatorLayout) rootView, btnCancel, frameLoading,
                    fragments, image, ivCredits, layoutContent, swipe, tabs, toolbar, tvCredits, tvRole, row1,
                    row2, row3, row4, title);
        }
        // This local shares its name with the block label, which Java allows because labels have
        // their own namespace; it holds the package:type/name form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
