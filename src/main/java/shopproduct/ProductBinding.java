/*
 * Holds typed references to the eleven required views of the header_shop_product layout plus its
 * LinearLayout root. The inflate overloads inflate R.layout.header_shop_product and hand the root
 * to bind. bind looks up each view in the same order as the fields, returns a binding through the
 * private constructor once all are found, and otherwise throws naming the first missing id. Every
 * field is a plain view; there are no nested bindings.
 */
package shopproduct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;

/**
 * Binding of header_shop_product: the product's images, name, prices and description at the top of its detail list.
 */
public final class ProductBinding implements ViewBinding {

    /**
     * The layout's root, cast from the View passed to bind and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.vp_shop_product_images.
     */
    @NonNull
    public final ViewPager2 imagesPager;

    /**
     * A TabLayout bound from R.id.tab_shop_product_images; the binding sets up no link between it
     * and imagesPager, so any pairing of the two is left to the caller.
     */
    @NonNull
    public final TabLayout imagesIndicator;

    /**
     * Typed as FrameLayout, not a toolbar class, and bound from R.id.toolbar_shop_product.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final TextView tvShopNameProduct;

    @NonNull
    public final TextView tvShopPriceProduct;

    @NonNull
    public final TextView tvShopPriceBeforeDiscountProduct;

    /**
     * A plain View, like separatorRelated below, so only View members are available on it without
     * a cast.
     */
    @NonNull
    public final View separatorDescription;

    @NonNull
    public final TextView tvShopDescriptionLabel;

    @NonNull
    public final TextView tvShopProductDescription;

    @NonNull
    public final View separatorRelated;

    @NonNull
    public final TextView tvShopRelatedLabel;

    /**
     * Private, so instances come only from bind; parameters are matched by position, and because
     * there are many TextView parameters a swapped pair would still compile.
     */
    private ProductBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 imagesPager, @NonNull TabLayout imagesIndicator, @NonNull FrameLayout toolbar, @NonNull TextView tvShopNameProduct, @NonNull TextView tvShopPriceProduct, @NonNull TextView tvShopPriceBeforeDiscountProduct, @NonNull View separatorDescription, @NonNull TextView tvShopDescriptionLabel, @NonNull TextView tvShopProductDescription, @NonNull View separatorRelated, @NonNull TextView tvShopRelatedLabel) {
        this.rootView = rootView;
        this.imagesPager = imagesPager;
        this.imagesIndicator = imagesIndicator;
        this.toolbar = toolbar;
        this.tvShopNameProduct = tvShopNameProduct;
        this.tvShopPriceProduct = tvShopPriceProduct;
        this.tvShopPriceBeforeDiscountProduct = tvShopPriceBeforeDiscountProduct;
        this.separatorDescription = separatorDescription;
        this.tvShopDescriptionLabel = tvShopDescriptionLabel;
        this.tvShopProductDescription = tvShopProductDescription;
        this.separatorRelated = separatorRelated;
        this.tvShopRelatedLabel = tvShopRelatedLabel;
    }

    /**
     * Returns the root as a LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added afterwards, because an attaching inflate returns
        // the parent and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.header_shop_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks among the root's descendants with ViewBindings.findChildViewById, so the root itself
     * is never matched.
     */
    @NonNull
    public static ProductBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // A failed lookup breaks out with id holding the id just tried; success returns from
        // inside, so the lines after the block run only for a missing view.
        missingId: {
            id = R.id.vp_shop_product_images;
            ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
            if (imagesPager == null) {
                break missingId;
            }
            id = R.id.tab_shop_product_images;
            TabLayout imagesIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imagesIndicator == null) {
                break missingId;
            }
            id = R.id.toolbar_shop_product;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_shop_name_product;
            TextView tvShopNameProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShopNameProduct == null) {
                break missingId;
            }
            id = R.id.tv_shop_price_product;
            TextView tvShopPriceProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShopPriceProduct == null) {
                break missingId;
            }
            id = R.id.tv_shop_price_before_discount_product;
            TextView tvShopPriceBeforeDiscountProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShopPriceBeforeDiscountProduct == null) {
                break missingId;
            }
            id = R.id.separator_description;
            View separatorDescription = ViewBindings.findChildViewById(rootView, id);
            if (separatorDescription == null) {
                break missingId;
            }
            id = R.id.tv_shop_description_label;
            TextView tvShopDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShopDescriptionLabel == null) {
                break missingId;
            }
            id = R.id.tv_shop_product_description;
            TextView tvShopProductDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShopProductDescription == null) {
                break missingId;
            }
            id = R.id.separator_related;
            View separatorRelated = ViewBindings.findChildViewById(rootView, id);
            if (separatorRelated == null) {
                break missingId;
            }
            id = R.id.tv_shop_related_label;
            TextView tvShopRelatedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShopRelatedLabel == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, even after every lookup
            // succeeded.
            return new ProductBinding((LinearLayout) rootView, imagesPager, imagesIndicator, toolbar, tvShopNameProduct, tvShopPriceProduct, tvShopPriceBeforeDiscountProduct, separatorDescription, tvShopDescriptionLabel, tvShopProductDescription, separatorRelated, tvShopRelatedLabel);
        }
        // The numeric id becomes its package:type/name resource name for the message; for example,
        // when the pager is absent, the message names vp_shop_product_images.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
