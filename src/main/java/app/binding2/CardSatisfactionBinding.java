/*
 * Binds three different layouts into one shape: a root ViewGroup, a view in satisfactionText and
 * an object in satisfactionImage. bind wraps a CardView with card_satifaction_text and
 * card_satisfaction_image (variant 2), and inflateCustomPollHeader and inflate both build variant
 * 1 over a LinearLayout. Each factory checks its children in a fixed order and throws a
 * NullPointerException naming the missing id. getRoot then uses variant to pick the cast, and
 * getCheckBox reads satisfactionText back as a CheckBox for the subfilter row.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;
import androidx.viewbinding.ViewBinding;

public final class CardSatisfactionBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;

    public final ViewGroup rootView;


    /**
     * A TextView in variant 2 and the poll header, and a CheckBox in the sub-subfilter row;
     * getCheckBox depends on the last case.
     */
    public final View satisfactionText;


    /**
     * Typed as Object so one field can hold an image view or the plain divider View; callers must
     * cast it.
     */
    public final Object satisfactionImage;

    public CardSatisfactionBinding(
            ViewGroup rootView,
            View satisfactionText,
            Object satisfactionImage,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.satisfactionText = satisfactionText;
        this.satisfactionImage = satisfactionImage;
    }

    public static CardSatisfactionBinding bind(View view) {
        int i;
        // The text is looked up before the image, so if both are missing the message names
        // card_satifaction_text.
        TextView satisfactionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_satifaction_text);
        if (satisfactionText != null) {
            AppCompatImageView satisfactionImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_satisfaction_image);
            if (satisfactionImage != null) {
                return new CardSatisfactionBinding((CardView) view, satisfactionText, satisfactionImage, 2);
            }
            i = R.id.card_satisfaction_image;
        } else {
            i = R.id.card_satifaction_text;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Variant 1 over {@code header_custom_poll.xml}: the custom poll's header, its title in
     * satisfactionText and its close icon in satisfactionImage.
     */
    public static CardSatisfactionBinding inflateCustomPollHeader(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params, and the view is added by hand when
        // attachToParent is true; with a null parent, that addView call throws.
        View root = inflater.inflate(R.layout.header_custom_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup throws on its own, naming its own id, and the title is checked before the
        // close icon.
        TextView title = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_custom_poll_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_custom_poll_title)));
        }
        AppCompatImageView close = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_custom_poll_close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iv_custom_poll_close)));
        }
        return new CardSatisfactionBinding((LinearLayout) root, title, close, 1);
    }

    @Override
    public final View getRoot() {
        // Variant 2 is cast straight to CardView. Variants 1 and 3 use the LinearLayout cast, and
        // every other value uses the ConstraintLayout cast.
        switch (variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getLinearLayoutRoot();
            case 2:
                return (CardView) rootView;
            case 3:
                return getLinearLayoutRoot();
            case 4:
                return getConstraintLayoutRoot();
            case 5:
                return getConstraintLayoutRoot();
            case 6:
                return getConstraintLayoutRoot();
            default:
                return getConstraintLayoutRoot();
        }
    }

    /**
     * Both branches cast; a CardView root (variant 2) here throws ClassCastException.
     */
    public final LinearLayout getLinearLayoutRoot() {
        switch (variant) {
            case 1:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }


    /**
     * A shop sub-subfilter row (item_subsubfilter_in_category, variant 1): a LinearLayout root with the checkbox
     * (satisfactionText) and the divider under it (satisfactionImage).
     */
    public static CardSatisfactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subsubfilter_in_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so at the throw it still holds the id that failed.
        // Example: the checkbox is found but the divider is not, so the message names
        // view_shop_divider_subsubfilter.
        int id = R.id.cb_shop_subsubfilter;
        CheckBox checkBox = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (checkBox != null) {
            id = R.id.view_shop_divider_subsubfilter;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                return new CardSatisfactionBinding((LinearLayout) root, checkBox, divider, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Variant 1 (the shop's sub-subfilter row) under the name the filter adapter uses.
    public CheckBox getCheckBox() {
        // Works only when satisfactionText holds a CheckBox, as in inflate; for a plain TextView,
        // as bind stores, the cast throws ClassCastException.
        return (CheckBox) this.satisfactionText;
    }
}
