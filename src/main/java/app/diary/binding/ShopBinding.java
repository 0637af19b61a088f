/*
 * Holds the shop card's views. loadingView is the same object as layoutLoading. productsContent is
 * the only view found by id, frame_content under the root, and it is looked up when the binding is
 * built. getRoot returns the ConstraintLayout root.
 */
package app.diary.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.proyecto.fitnessone.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentButtonRowBinding;
import app.binding2.ComponentOptionCardBinding;

/**
 * Binding for {@code component_shop.xml}: the diary's shop card.
 */
public final class ShopBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentButtonRowBinding btnShopDiaryGoToShop;
    public final ComponentOptionCardBinding contentLayoutNotData;
    public final LinearLayout layoutLoading;
    public final RecyclerView rvShopDiaryProducts;
    /** The loading row (layout_loading). */
    public final LinearLayout loadingView;
    /** The products' frame (frame_content), which holds the product list. */
    public final View productsContent;

    public ShopBinding(ConstraintLayout rootView, ComponentButtonRowBinding btnShopDiaryGoToShop, ComponentOptionCardBinding contentLayoutNotData, LinearLayout layoutLoading, RecyclerView rvShopDiaryProducts) {
        this.rootView = rootView;
        this.btnShopDiaryGoToShop = btnShopDiaryGoToShop;
        this.contentLayoutNotData = contentLayoutNotData;
        this.layoutLoading = layoutLoading;
        this.rvShopDiaryProducts = rvShopDiaryProducts;
        // An alias, so showing or hiding through either name acts on the one loading row.
        this.loadingView = layoutLoading;
        // Typed as a plain View, so callers can toggle its visibility without a cast. It is null
        // if the layout has no frame_content.
        this.productsContent = rootView.findViewById(R.id.frame_content);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
