/*
 * Wraps the inflated item_image_product layout, a FrameLayout root holding one ImageView, so
 * callers reach the image through a field. Both inflate overloads lead into bind, the one place
 * the child is looked up and checked. A layout without that image fails inside bind, with its
 * resource name in the message.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding of item_image_product: one image of a product's pager.
 */
public final class DialogCustomPollBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivShopImageProduct;

    private DialogCustomPollBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShopImageProduct) {
        this.rootView = rootView;
        this.ivShopImageProduct = ivShopImageProduct;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomPollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent still gives the root its layout params without adding
        // it. Adding it by hand afterwards keeps a single path through bind.
        View root = inflater.inflate(R.layout.item_image_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomPollBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // The labelled block lets a failed lookup jump straight to the throw below, with id still
        // holding the failing view's id.
        missingId: {
            id = R.id.iv_shop_image_product;
            ImageView ivShopImageProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivShopImageProduct == null) {
                break missingId;
            }
            return new DialogCustomPollBinding((FrameLayout) rootView, ivShopImageProduct);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
