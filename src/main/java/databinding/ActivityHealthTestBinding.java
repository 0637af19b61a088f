/*
 * Inflates the health test activity's layout without a parent and wraps its info panel in that
 * panel's own binding. inflate is the only way to get an instance, so every binding has a freshly
 * inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/**
 * Binding of the health tests' activity (activity_health_test): the navigation host and the info
 * panel over it.
 */
public final class ActivityHealthTestBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SnackbarHealthTestBinding snackbarHealthTest;

    private ActivityHealthTestBinding(FrameLayout rootView, SnackbarHealthTestBinding snackbarHealthTest) {
        this.rootView = rootView;
        this.snackbarHealthTest = snackbarHealthTest;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityHealthTestBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_health_test, null, false);
        // View.findViewById also matches the root itself and searches the whole tree. If the panel
        // is absent, the method throws with its resource name before any binding is made.
        View snackbar = root.findViewById(R.id.snackbar_health_test);
        if (snackbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.snackbar_health_test)));
        }
        return new ActivityHealthTestBinding((FrameLayout) root, SnackbarHealthTestBinding.bind(snackbar));
    }
}
