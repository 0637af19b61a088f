/*
 * Gives the shop product activity a typed handle on its navigation host container. Both inflate
 * forms end in bind, which returns the binding or throws when the container is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of activity_shop_product: the navigation host of the screen.
 */
public final class ActivityShopProductBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentNavHost;

    private ActivityShopProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentNavHost) {
        this.rootView = rootView;
        this.fragmentNavHost = fragmentNavHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent has to go with false here; with true, the later parent.addView would be
        // called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent, so it takes that parent's layout parameters, but
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_shop_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopProductBinding bind(@NonNull View rootView) {
        // With a single required view its id is known directly, so the error path needs no tracked
        // id.
        FragmentContainerView fragmentNavHost = ViewBindings.findChildViewById(rootView, R.id.fragment_navHost);
        if (fragmentNavHost == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fragment_navHost);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a ConstraintLayout, which is the type getRoot
        // returns.
        return new ActivityShopProductBinding((ConstraintLayout) rootView, fragmentNavHost);
    }
}
