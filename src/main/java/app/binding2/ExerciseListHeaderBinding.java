/*
 * Binds the exercise list header. inflate inflates content_exercise_list_header without attaching
 * it, finds the image, toolbar, objective and title views by id, and wraps them with a
 * LinearLayout root as variant 2. A missing id aborts with a NullPointerException naming that id's
 * resource. getRoot casts the root by variant, and variant 2 falls through to the LinearLayout
 * default.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ExerciseListHeaderBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootView;
    public final View imageWorkout;
    public final View objective;
    public final View toolbar;
    public final View title;

    /**
     * Generic constructor; objective comes before toolbar here, while the LinearLayout overload
     * takes toolbar first.
     */
    public ExerciseListHeaderBinding(ViewGroup rootView, View imageWorkout, View objective, View toolbar, View title, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageWorkout = imageWorkout;
        this.objective = objective;
        this.toolbar = toolbar;
        this.title = title;
    }

    public static ExerciseListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.content_exercise_list_header, parent, false);
        int id;
        missingId: {
            id = R.id.image_workout;
            androidx.appcompat.widget.AppCompatImageView imageWorkout = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (imageWorkout == null) {break missingId;}

            id = R.id.toolbar_component;
            com.zalnerix.common.ui.ToolbarComponent toolbar = (com.zalnerix.common.ui.ToolbarComponent) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {break missingId;}

            id = R.id.tv_workout_objective;
            android.widget.TextView objective = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (objective == null) {break missingId;}

            id = R.id.tv_workout_title;
            android.widget.TextView title = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title == null) {break missingId;}
            // Arguments go toolbar then objective, which matches the LinearLayout overload that
            // fixes variant 2. The root cast throws ClassCastException if the layout's root is of
            // another class.
            return new ExerciseListHeaderBinding((android.widget.LinearLayout) root,imageWorkout,toolbar,objective,title);
        }
        // id holds the lookup that failed when a break leaves the block.
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts to ConstraintLayout, 1 to FrameLayout, and everything else, including
        // the inflated variant 2, to LinearLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public ExerciseListHeaderBinding(LinearLayout rootView, AppCompatImageView imageWorkout, ToolbarComponent toolbar, TextView objective, TextView title) {
        variant = 2;
        this.rootView = rootView;
        this.imageWorkout = imageWorkout;
        this.toolbar = toolbar;
        this.objective = objective;
        this.title = title;
    }
}
