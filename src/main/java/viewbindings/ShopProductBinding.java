package viewbindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_shop_product (ShopProductFragment looks its views up and builds it): the
 * product's list, the loading frame and the buy-from-web button with its progress.
 */
public final class ShopProductBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /** btn_shop_buy_from_web */
    @NonNull
    public final Button buyButton;

    /** frame_loading */
    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final RelativeLayout layoutBtnBuyFromWeb;

    /** progressBar_loading */
    @NonNull
    public final ProgressBar progressBarLoading;

    /** progress_buy_from_web: shown while the customer token is fetched. */
    @NonNull
    public final ProgressBar progressBar;

    /** rv_shop_products */
    @NonNull
    public final RecyclerView recyclerView;

    public ShopProductBinding(@NonNull CoordinatorLayout coordinatorRoot, @NonNull Button buyButton,
            @NonNull FrameLayout headerView, @NonNull RelativeLayout layoutBtnBuyFromWeb,
            @NonNull ProgressBar progressBarLoading, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.coordinatorRoot = coordinatorRoot;
        this.buyButton = buyButton;
        this.headerView = headerView;
        this.layoutBtnBuyFromWeb = layoutBtnBuyFromWeb;
        this.progressBarLoading = progressBarLoading;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }
}
