/*
 * Binds one ConstraintLayout block that holds an icon and two text views. bind looks up each child
 * by id in a fixed order. It stops at the first one that is missing and throws a
 * NullPointerException naming that id's resource. Otherwise it builds the binding with variant 0,
 * and getRoot and rootLayout return the same root view for every variant.
 */
package app.binding.center;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

public final class InfoAppFitBinding implements ViewBinding {
    /**
     * bind always sets 0, and both switches return rootView whatever the value, so the variant
     * never changes which view is the root.
     */
    public final int variant;

    public final ConstraintLayout rootView;

    public final AppCompatImageView ivInfoAppFitIcon;

    public final TextView tvInfoAppFitSubtitle;

    public final TextView tvInfoAppFitTitle;

    public InfoAppFitBinding(ConstraintLayout rootView,
                               AppCompatImageView ivInfoAppFitIcon,
                               TextView tvInfoAppFitSubtitle,
                               TextView tvInfoAppFitTitle,
                               int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivInfoAppFitIcon = ivInfoAppFitIcon;
        this.tvInfoAppFitSubtitle = tvInfoAppFitSubtitle;
        this.tvInfoAppFitTitle = tvInfoAppFitTitle;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout();
            default:
                return rootLayout();
        }
    }

    // every variant has the same root
    public final ConstraintLayout rootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public static InfoAppFitBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break out of this labeled block
        // therefore skips the return and reaches the error path with id holding the child that was
        // not found.
        missingId: {
            id = R.id.iv_info_app_fit_icon;
            AppCompatImageView ivInfoAppFitIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInfoAppFitIcon == null) {
                break missingId;
            }

            id = R.id.tv_info_app_fit_subtitle;
            TextView tvInfoAppFitSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAppFitSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_info_app_fit_title;
            TextView tvInfoAppFitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAppFitTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a ConstraintLayout; a
            // missing child has already been reported before this point.
            return new InfoAppFitBinding((ConstraintLayout) rootView, ivInfoAppFitIcon,
                    tvInfoAppFitSubtitle, tvInfoAppFitTitle, 0);
        }
        // Turns the id into its resource name. For example, a block without a title text view
        // throws "Missing required view with ID: " followed by the name of tv_info_app_fit_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
