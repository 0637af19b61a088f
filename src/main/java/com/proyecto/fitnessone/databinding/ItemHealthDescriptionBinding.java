/*
 * Binds one weighing detail row: inflate builds the row, optionally adding it to a parent, and
 * bind looks up the six child views in a fixed order, throwing if any is missing. The root field
 * is private and reached through getRoot, while the children are public fields.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of one weighing detail row (item_health_description): icon, title, value, the arrow that
 * opens the row's description and the description panel.
 */
public final class ItemHealthDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivHealthWeightDetailsIcon;
    public final TextView tvHealthWeightDetailsTitle;
    public final TextView tvHealthWeightDetailsValue;
    public final ImageView ivHealthWeightDetailsOpenView;
    public final FrameLayout layoutWeightDescription;
    public final TextView tvHealthWeightDescription;

    private ItemHealthDescriptionBinding(LinearLayout rootView, ImageView ivHealthWeightDetailsIcon,
                                         TextView tvHealthWeightDetailsTitle, TextView tvHealthWeightDetailsValue,
                                         ImageView ivHealthWeightDetailsOpenView, FrameLayout layoutWeightDescription,
                                         TextView tvHealthWeightDescription) {
        this.rootView = rootView;
        this.ivHealthWeightDetailsIcon = ivHealthWeightDetailsIcon;
        this.tvHealthWeightDetailsTitle = tvHealthWeightDetailsTitle;
        this.tvHealthWeightDetailsValue = tvHealthWeightDetailsValue;
        this.ivHealthWeightDetailsOpenView = ivHealthWeightDetailsOpenView;
        this.layoutWeightDescription = layoutWeightDescription;
        this.tvHealthWeightDescription = tvHealthWeightDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHealthDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while false stops the inflater attaching; with
        // attachToParent true the row is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_health_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHealthDescriptionBinding bind(View root) {
        int id;
        // Lookups run icon, title, value, open arrow, description frame, description text, and the
        // first missing one ends the block with id set to it. Example: icon and title found, value
        // missing: id is R.id.tv_health_weight_details_value at the break, and the last three are
        // never searched.
        missingId: {
            id = R.id.iv_health_weight_details_icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) break missingId;
            id = R.id.tv_health_weight_details_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.tv_health_weight_details_value;
            TextView value = ViewBindings.findChildViewById(root, id);
            if (value == null) break missingId;
            id = R.id.iv_health_weight_details_open_view;
            ImageView open = ViewBindings.findChildViewById(root, id);
            if (open == null) break missingId;
            id = R.id.layout_weight_description;
            FrameLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) break missingId;
            id = R.id.tv_health_weight_description;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description == null) break missingId;
            // All six were found; a root that is not a LinearLayout makes this cast throw.
            return new ItemHealthDescriptionBinding((LinearLayout) root, icon, title, value, open, layout, description);
        }
        // The message carries the full resource name of the missing id from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
