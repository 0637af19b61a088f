/*
 * Gives the flexibility test fragment typed access to its loading frame and results list. The
 * short inflate passes a null parent and asks for no attaching. Both paths end in bind, which
 * finds the two views in order and throws naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_flexibility_test: the loading frame and the results list.
 */
public final class FlexibilityTestBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    public final FrameLayout frameLoading;
    public final RecyclerView rvFlexibilityTest;

    private FlexibilityTestBinding(CoordinatorLayout rootView, FrameLayout frameLoading, RecyclerView rvFlexibilityTest) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.rvFlexibilityTest = rvFlexibilityTest;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FlexibilityTestBinding inflate(LayoutInflater inflater) {
        // Passing false with the null parent keeps the later parent.addView from being called on
        // null.
        return inflate(inflater, null, false);
    }

    public static FlexibilityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for its layout parameters, but it is attached only by
        // the step below.
        View root = inflater.inflate(R.layout.fragment_flexibility_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlexibilityTestBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if frame_loading is found and
        // rv_flexibility_test is not, the break leaves id at the list's id.
        int id;
        missingId: {
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) {
                break missingId;
            }
            id = R.id.rv_flexibility_test;
            RecyclerView rvFlexibilityTest = ViewBindings.findChildViewById(rootView, id);
            if (rvFlexibilityTest == null) {
                break missingId;
            }
            return new FlexibilityTestBinding((CoordinatorLayout) rootView, frameLoading, rvFlexibilityTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
