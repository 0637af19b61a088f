/*
 * Binds several row layouts into one root plus three slots, whose meaning depends on variant. bind
 * wraps a FrameLayout holding a card, icon and text (variant 2), inflate builds item_row_double
 * (variant 6), and the two-argument inflate builds layout_products_shop_row with a guideline and
 * two nested CardLayoutBinding product halves (variant 10). Each factory checks its children in
 * order and throws a NullPointerException naming the first missing id. getRoot maps each variant
 * number to a ConstraintLayout, FrameLayout or LinearLayout cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.proyecto.fitnessone.R;
import androidx.viewbinding.ViewBinding;

public final class ProductRowBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;

    public final ViewGroup rootView;

    /**
     * Holds the CardView in variant 2, the second column's TextView in variant 6 and the left
     * product's CardLayoutBinding in variant 10.
     */
    public final Object cardView;

    /**
     * Holds the TextView in variants 2 and 6 and the Guideline in variant 10.
     */
    public final View textView;

    /**
     * Holds the AppCompatImageView in variant 2, the line_separator LinearLayout in variant 6 and
     * the right product's CardLayoutBinding in variant 10.
     */
    public final Object iconView;

    /**
     * Argument order is card, icon, text; the constructor further down takes text, card, icon.
     */
    public ProductRowBinding(ViewGroup rootView, View cardView, View iconView, TextView textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static ProductRowBinding bind(View view) {
        int i;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_button_with_icon);
        if (cardView != null) {
            AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon_button);
            if (iconView != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_text_button_icon);
                if (textView != null) {
                    // Both five-argument constructors apply here. This one is chosen because its
                    // View, View and TextView parameters are more specific than Object, so the
                    // card, icon and text land in their namesake fields.
                    return new ProductRowBinding((FrameLayout) view, cardView, iconView, textView, 2);
                }
                i = R.id.tv_text_button_icon;
            } else {
                i = R.id.iv_icon_button;
            }
        } else {
            i = R.id.item_button_with_icon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProductRowBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the caller attaches it and supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_row_double, null, false);
        int i2 = R.id.line_separator;
        LinearLayout lineSeparator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (lineSeparator != null) {
            int i3 = R.id.tv_column_1;
            TextView textView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i3);
            if (textView1 != null) {
                int i4 = R.id.tv_column_2;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i4);
                if (textView2 != null) {
                    // Sets variant 6: the separator goes into iconView, column 1 into textView and
                    // column 2 into cardView.
                    return new ProductRowBinding((LinearLayout) inflate, lineSeparator, textView1, textView2);
                }
                i2 = i4;
            } else {
                i2 = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public static ProductRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup supplies layout params only; the row is never attached here.
        View inflate = layoutInflater.inflate(R.layout.layout_products_shop_row, viewGroup, false);
        int i = R.id.guideline;
        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (guideline != null) {
            View productLeft = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.product_left);
            if (productLeft != null) {
                // The left half is bound before the right half is looked up, so a missing
                // product_right is reported only after the left binding has been built.
                CardLayoutBinding bind = CardLayoutBinding.bind(productLeft);
                View productRight = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.product_right);
                if (productRight != null) {
                    // A Guideline and two bindings fit the constructor whose last two slots are
                    // Object, putting the guideline in textView, the left half in cardView and the
                    // right half in iconView.
                    return new ProductRowBinding((ConstraintLayout) inflate, guideline, bind, CardLayoutBinding.bind(productRight), 10);
                }
                i = R.id.product_right;
            } else {
                i = R.id.product_left;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variants 2 and 7 cast to FrameLayout, variants 4 to 6 to LinearLayout, and 0, 1, 3, 8,
        // 9, 10 and any other value to ConstraintLayout.
        switch (variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getConstraintLayoutRoot();
            case 2:
                return getFrameLayoutRoot();
            case 3:
                return getConstraintLayoutRoot();
            case 4:
                return getLinearLayoutRoot();
            case 5:
                return getLinearLayoutRoot();
            case 6:
                return getLinearLayoutRoot();
            case 7:
                return getFrameLayoutRoot();
            case 8:
                return getConstraintLayoutRoot();
            case 9:
                return getConstraintLayoutRoot();
            default:
                return getConstraintLayoutRoot();
        }
    }

    public final FrameLayout getFrameLayoutRoot() {
        // Every branch casts; a LinearLayout or ConstraintLayout root throws here.
        switch (variant) {
            case 2:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public final LinearLayout getLinearLayoutRoot() {
        switch (variant) {
            case 4:
                return (LinearLayout) rootView;
            case 5:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 8:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Takes text, card, icon in that order, and accepts plain Objects for the last two, so it can
     * store non-View values such as nested bindings.
     */
    public ProductRowBinding(ViewGroup rootView, View textView, Object cardView, Object iconView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textView = textView;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    public ProductRowBinding(LinearLayout rootView, LinearLayout iconView, TextView textView, TextView cardView) {
        // Variant 6 is set here; getRoot resolves it through the LinearLayout cast.
        this.variant = 6;
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.cardView = cardView;
    }

}
