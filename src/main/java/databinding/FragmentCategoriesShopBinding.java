/*
 * Wraps the inflated fragment_categories_shop layout: inflate builds the view tree and hands it to
 * bind, which resolves three required children by ID, throws on the first absent one, and
 * otherwise stores them with the root in final fields. Callers then reach those views through the
 * fields and use getRoot as the view they place in their hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_categories_shop: a category's product list (its header row holds the search, sort and filters) and the loading frame.
 */
public final class FragmentCategoriesShopBinding implements ViewBinding {

    /**
     * Returned by getRoot, which narrows ViewBinding's return type to CoordinatorLayout so callers
     * need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rvShopProducts;

    @NonNull
    public final FrameLayout frameLoading;

    @NonNull
    public final ProgressBar progressBarLoading;

    private FragmentCategoriesShopBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rvShopProducts, @NonNull FrameLayout frameLoading, @NonNull ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.rvShopProducts = rvShopProducts;
        this.frameLoading = frameLoading;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoriesShopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the root element
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoriesShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView makes the returned binding wrap the
        // layout's own root rather than the parent; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_categories_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoriesShopBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        missingId: {
            // id is assigned before each lookup, not after, so a break leaves it holding the ID
            // that failed, e.g. package:id/frame_loading when the list exists but the loading
            // frame does not.
            id = R.id.rv_shop_products;
            RecyclerView rvShopProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvShopProducts == null) {
                break missingId;
            }
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) {
                break missingId;
            }
            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }
            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new FragmentCategoriesShopBinding((CoordinatorLayout) rootView, rvShopProducts, frameLoading, progressBarLoading);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
