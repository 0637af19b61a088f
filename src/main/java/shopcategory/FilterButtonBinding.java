/*
 * Turns the filter button layout into typed fields. inflate builds the card detached and hands it
 * to bind, which finds the icon and the label by id and throws if either is absent. The card is
 * the layout's root, so it is stored both as the root and as buttonCard, and getContainer returns
 * it too. All three refer to one view.
 */
package shopcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.proyecto.fitnessone.R;

/**
 * Binding of item_shop_filter_button: a card with an icon and a label, the header's filter button.
 */
public final class FilterButtonBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView buttonCard;

    @NonNull
    public final ImageView buttonIcon;

    @NonNull
    public final TextView buttonText;

    private FilterButtonBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView buttonCard, @NonNull ImageView buttonIcon, @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.buttonCard = buttonCard;
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /** The card itself, shown or hidden as a whole. */
    @NonNull
    public MaterialCardView getContainer() {
        return rootView;
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the card comes back unattached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, and attaching is done afterwards with addView.
        // This way bind receives the card itself rather than the parent that an attaching inflate
        // would return.
        View root = inflater.inflate(R.layout.item_shop_filter_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterButtonBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_shop_filter_button_icon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }
            id = R.id.tv_shop_filter_button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            // rootView is cast to MaterialCardView for both fields, so the layout's root must be a
            // card or this throws ClassCastException.
            return new FilterButtonBinding((MaterialCardView) rootView, (MaterialCardView) rootView, buttonIcon, buttonText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
