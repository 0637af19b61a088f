/*
 * Inflates or binds the highlighted-product row and keeps typed references to its image, title,
 * description, price and pre-discount price views. Both inflate overloads end in bind, and callers
 * may also call bind on a root inflated elsewhere. bind looks each child up by id in a fixed order
 * and stops at the first one missing. The root is cast to LinearLayout, so the layout's top
 * element must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding of item_highlight_product: a highlighted product's image, name, short description and prices.
 */
public final class AssistantConfigBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShopHighlightProduct;

    @NonNull
    public final TextView tvShopHighlightProductTitle;

    @NonNull
    public final TextView tvShopHighlightProductDescription;

    @NonNull
    public final TextView tvShopHighlightProductPrice;

    @NonNull
    public final TextView tvShopHighlightProductBeforeDiscount;

    private AssistantConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShopHighlightProduct, @NonNull TextView tvShopHighlightProductTitle, @NonNull TextView tvShopHighlightProductDescription, @NonNull TextView tvShopHighlightProductPrice, @NonNull TextView tvShopHighlightProductBeforeDiscount) {
        this.rootView = rootView;
        this.ivShopHighlightProduct = ivShopHighlightProduct;
        this.tvShopHighlightProductTitle = tvShopHighlightProductTitle;
        this.tvShopHighlightProductDescription = tvShopHighlightProductDescription;
        this.tvShopHighlightProductPrice = tvShopHighlightProductPrice;
        this.tvShopHighlightProductBeforeDiscount = tvShopHighlightProductBeforeDiscount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssistantConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach flag is always false, so the returned binding wraps the row itself
        // rather than the parent; attaching is done by hand below, and with attachToParent true a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_highlight_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantConfigBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, which is how the code after the block knows which view to name; later lookups are
        // skipped.
        missingId: {
            id = R.id.iv_shop_highlight_product;
            ImageView ivShopHighlightProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivShopHighlightProduct == null) {
                break missingId;
            }
            id = R.id.tv_shop_highlight_product_title;
            TextView tvShopHighlightProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHighlightProductTitle == null) {
                break missingId;
            }
            id = R.id.tv_shop_highlight_product_description;
            TextView tvShopHighlightProductDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHighlightProductDescription == null) {
                break missingId;
            }
            id = R.id.tv_shop_highlight_product_price;
            TextView tvShopHighlightProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHighlightProductPrice == null) {
                break missingId;
            }
            id = R.id.tv_shop_highlight_product_before_discount;
            TextView tvShopHighlightProductBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHighlightProductBeforeDiscount == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new AssistantConfigBinding((LinearLayout) rootView, ivShopHighlightProduct, tvShopHighlightProductTitle, tvShopHighlightProductDescription, tvShopHighlightProductPrice, tvShopHighlightProductBeforeDiscount);
        }
        // Example: with the title missing, id still holds R.id.tv_shop_highlight_product_title,
        // and the message ends with the full resource name, ending in
        // id/tv_shop_highlight_product_title.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
