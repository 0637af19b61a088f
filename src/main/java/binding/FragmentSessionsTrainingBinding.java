/*
 * Inflates or wraps the sessions layout and looks up its loading frame, list and refresh layout,
 * handing them out as final fields. Both inflate overloads end in bind, which checks the three
 * children in a fixed order and throws on the first one it cannot find, so a binding only exists
 * with all three found. The root must be a FrameLayout, since bind casts it to that type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.CardLayoutBinding;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code fragment_sessions_training.xml}: the plan's sessions list with its
 * pull-to-refresh and loading frame.
 */
public final class FragmentSessionsTrainingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout frameLoading;
    public final RecyclerView recyclerTrainingSessions;
    public final SwipeRefreshLayout swipeRefreshSessionList;
    /** The sessions progress card: fragment_sessions_training shows none, so this stays null. */
    public CardLayoutBinding snackbarTrainingProgress;

    private FragmentSessionsTrainingBinding(FrameLayout rootView, FrameLayout frameLoading,
            RecyclerView recyclerTrainingSessions, SwipeRefreshLayout swipeRefreshSessionList) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.recyclerTrainingSessions = recyclerTrainingSessions;
        this.swipeRefreshSessionList = swipeRefreshSessionList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller places the returned root itself.
     */
    public static FragmentSessionsTrainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSessionsTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so bind receives
        // the same root whichever way the caller asked; when attachToParent is true, parent must
        // not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_sessions_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionsTrainingBinding bind(View rootView) {
        // id tracks the id being looked up, so when a lookup fails the same variable names the
        // missing view in the exception; if frame_loading is found but recycler_training_sessions
        // is not, id still holds the recycler's id at the throw.
        int id = R.id.frame_loading;
        FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
        if (frameLoading != null) {
            id = R.id.recycler_training_sessions;
            RecyclerView recyclerTrainingSessions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTrainingSessions != null) {
                id = R.id.swipe_refresh_session_list;
                SwipeRefreshLayout swipeRefreshSessionList = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshSessionList != null) {
                    return new FragmentSessionsTrainingBinding((FrameLayout) rootView, frameLoading,
                            recyclerTrainingSessions, swipeRefreshSessionList);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
