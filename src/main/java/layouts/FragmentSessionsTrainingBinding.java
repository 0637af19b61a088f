/*
 * Binds the workout details layout. inflate builds the view tree with no parent and passes it to
 * bind, which looks up six views by id. bind groups the button row and its two buttons into a
 * nested ButtonsBinding and returns one binding for the screen. The first id not found stops the
 * lookups and raises a NullPointerException with that id's resource name.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code fragment_workout_details.xml} (WorkoutDetailsFragment): the series list under
 * pull-to-refresh, the cancel/complete buttons (contentView) and the loading frame.
 */
public final class FragmentSessionsTrainingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerWorkoutDetails;
    /**
     * The bottom button row; callers reach the buttons as contentView.btnCanceled and
     * contentView.btnCompleted, not as fields of this class.
     */
    @NonNull
    public final ButtonsBinding contentView;
    @NonNull
    public final FrameLayout frameLoading;

    /** The bottom buttons: cancel (btn_canceled) and complete (btn_completed). */
    public static final class ButtonsBinding implements ViewBinding {
        @NonNull
        public final LinearLayout rootView;
        @NonNull
        public final Button btnCanceled;
        @NonNull
        public final Button btnCompleted;

        /**
         * Public, and built by FragmentSessionsTrainingBinding.bind from views it has already
         * found; it checks nothing itself.
         */
        public ButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCanceled, @NonNull Button btnCompleted) {
            this.rootView = rootView;
            this.btnCanceled = btnCanceled;
            this.btnCompleted = btnCompleted;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    public FragmentSessionsTrainingBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerWorkoutDetails, @NonNull ButtonsBinding contentView,
            @NonNull FrameLayout frameLoading) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerWorkoutDetails = recyclerWorkoutDetails;
        this.contentView = contentView;
        this.frameLoading = frameLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSessionsTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and gets no layout params from a parent;
        // whoever adds it to a container supplies them.
        return bind(inflater.inflate(R.layout.fragment_workout_details, null, false));
    }

    @NonNull
    public static FragmentSessionsTrainingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swipe_refresh_workout_details;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.recycler_workout_details;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.ly_workout_details_buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }
            // Both buttons are looked up from the whole root, not from the button row found above,
            // so they only need to be somewhere under the root.
            id = R.id.btn_canceled;
            Button btnCanceled = ViewBindings.findChildViewById(rootView, id);
            if (btnCanceled == null) {
                break missingId;
            }
            id = R.id.btn_completed;
            Button btnCompleted = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleted == null) {
                break missingId;
            }
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout. The button row and its two
            // buttons go into ButtonsBinding before the outer binding is built.
            return new FragmentSessionsTrainingBinding((FrameLayout) rootView, swipeRefresh, recycler,
                    new ButtonsBinding(buttons, btnCanceled, btnCompleted), frameLoading);
        }
        // id still holds the id whose lookup returned null, because each step sets id before
        // searching. For example, a missing btn_completed puts its resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
