package app.diary.binding;

import android.widget.LinearLayout;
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

    public ShopBinding(ConstraintLayout rootView, ComponentButtonRowBinding btnShopDiaryGoToShop, ComponentOptionCardBinding contentLayoutNotData, LinearLayout layoutLoading, RecyclerView rvShopDiaryProducts) {
        this.rootView = rootView;
        this.btnShopDiaryGoToShop = btnShopDiaryGoToShop;
        this.contentLayoutNotData = contentLayoutNotData;
        this.layoutLoading = layoutLoading;
        this.rvShopDiaryProducts = rvShopDiaryProducts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
