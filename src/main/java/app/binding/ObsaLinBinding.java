/*
 * Binds the self-training screen: a FrameLayout root holding a loading frame and the template
 * list. inflate always inflates with no parent and goes through bind, which checks the loading
 * frame first, then the list, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code fragment_self_training.xml}: ObsaLinFragment's template list and its loading
 * frame.
 */
public final class ObsaLinBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout loadingView;
    public final RecyclerView recyclerObsaLin;

    private ObsaLinBinding(FrameLayout rootView, FrameLayout loadingView, RecyclerView recyclerObsaLin) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerObsaLin = recyclerObsaLin;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ObsaLinBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is left unattached and gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.fragment_self_training, null, false));
    }

    public static ObsaLinBinding bind(View rootView) {
        int id;
        // A missing view breaks out with id left on the one tried; if the loading frame is
        // missing, the list is never looked up.
        missingId: {
            id = R.id.frame_loading_self_training;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.recycler_self_training;
            RecyclerView recyclerObsaLin = ViewBindings.findChildViewById(rootView, id);
            if (recyclerObsaLin == null) {
                break missingId;
            }
            return new ObsaLinBinding((FrameLayout) rootView, loadingView, recyclerObsaLin);
        }
        // This local holds the resource name string, not an id; with the list absent it ends in
        // id/recycler_self_training.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
