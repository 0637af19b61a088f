/*
 * Holds a root, a name TextView, a card slot and an icon for an option item. bind wraps a
 * FrameLayout that contains cardview_item_option, iv_icon_option and tv_name_option (variant 1),
 * checking them in that order and throwing a NullPointerException naming the first id it cannot
 * find. Other constructors fill variant 2 over a CardView, and getRoot casts rootView according to
 * variant, ranging over ConstraintLayout, FrameLayout, CardView, CoordinatorLayout and
 * LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.fitnessone.R;
import androidx.viewbinding.ViewBinding;

public final class OptionCardBinding2 implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;
    public final ViewGroup rootView;
    public final TextView nameText;
    /**
     * A MaterialCardView in variant 1 and a TextView in variant 2, hence the Object type.
     */
    public final Object cardView;

    public final View iconView;

    /**
     * bind cannot use this overload, because its second parameter expects a TextView and bind
     * passes the card there.
     */
    public OptionCardBinding2(
            ViewGroup rootView,
            TextView nameText,
            Object cardView,
            View iconView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.nameText = nameText;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    public static OptionCardBinding2 bind(View view) {
        int i;
        MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardview_item_option);
        if (cardView != null) {
            AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon_option);
            if (iconView != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name_option);
                if (textView != null) {
                    // The card matches View and the icon matches ImageView, so this resolves to
                    // the FrameLayout constructor, which assigns cardView, iconView and nameText
                    // by name.
                    return new OptionCardBinding2((FrameLayout) view, cardView, iconView, textView, 1);
                }
                i = R.id.tv_name_option;
            } else {
                i = R.id.iv_icon_option;
            }
        } else {
            i = R.id.cardview_item_option;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts to ConstraintLayout, 2 to CardView, 3 to CoordinatorLayout and 4 to
        // LinearLayout; 1 and any other value use getFrameLayoutRoot.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return getFrameLayoutRoot();
            case 2:
                return (CardView) rootView;
            case 3:
                return (CoordinatorLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            default:
                return getFrameLayoutRoot();
        }
    }

    public final FrameLayout getFrameLayoutRoot() {
        // Both branches cast; for variants 0, 2, 3 and 4 the root is of another class and this
        // throws.
        switch (variant) {
            case 1:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public OptionCardBinding2(
            FrameLayout rootView,
            View cardView,
            ImageView iconView,
            TextView nameText,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public OptionCardBinding2(
            CardView rootView,
            ImageView iconView,
            TextView nameText,
            TextView cardView
    ) {
        // Variant 2: the second TextView is stored in cardView, not in a card.
        this.variant = 2;
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.cardView = cardView;
    }

}
