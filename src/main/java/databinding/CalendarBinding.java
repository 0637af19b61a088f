/*
 * Binds the add-or-replace exercise screen's list, button frame, button and loading frame from a
 * root that is already inflated. bind looks the four views up in order and builds the binding only
 * when all of them are found; otherwise it throws naming the first missing id. The constructor is
 * public, so callers can also build an instance from views they already hold, and then nothing
 * checks them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code fragment_add_or_replace_exercise.xml} (AddOrReplaceExerciseFragment): the list
 * of elements to pick, the add/replace button in its bottom frame and the loading frame.
 */
public final class CalendarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerAddReplaceExercise;
    @NonNull
    public final FrameLayout layoutButtonAddOrReplace;
    @NonNull
    public final Button btnAddOrReplace;
    @NonNull
    public final FrameLayout frameLoading;

    public CalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerAddReplaceExercise,
            @NonNull FrameLayout layoutButtonAddOrReplace, @NonNull Button btnAddOrReplace,
            @NonNull FrameLayout frameLoading) {
        this.rootView = rootView;
        this.recyclerAddReplaceExercise = recyclerAddReplaceExercise;
        this.layoutButtonAddOrReplace = layoutButtonAddOrReplace;
        this.btnAddOrReplace = btnAddOrReplace;
        this.frameLoading = frameLoading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // id records the current lookup so that the error after the block can name it. The label
        // may share its name with the later missingId string, because labels and variables live in
        // separate namespaces.
        int id;
        missingId: {
            id = R.id.recycler_add_replace_exercise;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // For example, if the recycler is found but layout_button_add_or_replace is not, the
            // break leaves id at that frame's id, and the button is never searched.
            id = R.id.layout_button_add_or_replace;
            FrameLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }
            id = R.id.btn_add_or_replace;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout, the type getRoot returns.
            return new CalendarBinding((CoordinatorLayout) rootView, recycler, layoutButton, button, frameLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
