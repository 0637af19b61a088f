/*
 * Holds typed references to the measurements test screen's loading frame and results list, found
 * once in an inflated view tree. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks each child up by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find.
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
 * Binding of fragment_measurements_test (the measurements test screen): the loading frame and the
 * results list.
 */
public final class SelfTrainingBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    public final FrameLayout frameLoading;
    public final RecyclerView rvMeasurementsInfo;

    private SelfTrainingBinding(CoordinatorLayout rootView, FrameLayout frameLoading, RecyclerView rvMeasurementsInfo) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.rvMeasurementsInfo = rvMeasurementsInfo;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root gets no layout parameters from a container and is left
     * unattached.
     */
    public static SelfTrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so inflate returns the layout's own root
        // for bind. Attaching happens separately afterwards, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_measurements_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfTrainingBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id holding the view that was not
        // found.
        missingId: {
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) {
                break missingId;
            }
            id = R.id.rv_measurements_info;
            RecyclerView rvMeasurementsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvMeasurementsInfo == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a CoordinatorLayout.
            return new SelfTrainingBinding((CoordinatorLayout) rootView, frameLoading, rvMeasurementsInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
