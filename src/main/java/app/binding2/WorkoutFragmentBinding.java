/*
 * Keeps typed references to the workout screen's finish button, loading overlay, list and
 * swipe-to-refresh container, and to the views of other layouts that reuse the same fields.
 * inflate builds a layoutType 1 instance from fragment_workout after finding every required child,
 * and getRoot casts rootView to the class that layoutType names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for the {@code fragment_workout.xml} layout (layout type 1) and other layouts that share
 * its fields. The field comments describe the workout layout.
 */
public final class WorkoutFragmentBinding implements androidx.viewbinding.ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #a()}. */
  public final int layoutType;

  /** The root view that this class manages. */
  public final ViewGroup rootView;

  /** Button to finish the workout. */
  public final View btnFinishWorkout;

  /** A frame that contains a loading indicator. */
  public final View frameLoading;

  /** A FrameLayout that holds the finish workout button. */
  public final FrameLayout layoutButtonFinishWorkout;

  /** A progress bar used to indicate the loading state. */
  public final View progressBarLoading;

  /** The list of workout items. */
  public final View recyclerWorkout;

  /** Swipe-to-refresh container. */
  public final View swipeRefreshExercise;

  /**
   * Generic constructor; the caller supplies layoutType, and getRoot later casts rootView to
   * ConstraintLayout for 0, CoordinatorLayout for 1 and FrameLayout otherwise, so the root passed
   * must match.
   */
  public WorkoutFragmentBinding(
      ViewGroup rootView,
      Button btnFinishWorkout,
      View frameLoading,
      FrameLayout layoutButtonFinishWorkout,
      View progressBarLoading,
      View recyclerWorkout,
      View swipeRefreshExercise,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.btnFinishWorkout = btnFinishWorkout;
    this.frameLoading = frameLoading;
    this.layoutButtonFinishWorkout = layoutButtonFinishWorkout;
    this.progressBarLoading = progressBarLoading;
    this.recyclerWorkout = recyclerWorkout;
    this.swipeRefreshExercise = swipeRefreshExercise;
  }

  /**
   * Layout type 2 with a FrameLayout root; here frameLoading holds a Guideline, progressBarLoading
   * and swipeRefreshExercise hold images and recyclerWorkout a TextView, so the field names do not
   * describe these views.
   */
  public WorkoutFragmentBinding(
      FrameLayout rootView,
      View btnFinishWorkout,
      Guideline frameLoading,
      FrameLayout layoutButtonFinishWorkout,
      AppCompatImageView progressBarLoading,
      ImageView swipeRefreshExercise,
      TextView recyclerWorkout) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.btnFinishWorkout = btnFinishWorkout;
    this.frameLoading = frameLoading;
    this.layoutButtonFinishWorkout = layoutButtonFinishWorkout;
    this.progressBarLoading = progressBarLoading;
    this.swipeRefreshExercise = swipeRefreshExercise;
    this.recyclerWorkout = recyclerWorkout;
  }

  @Override
  public final View getRoot() {
    // Example: the instance from inflate has layoutType 1 and returns rootView as a
    // CoordinatorLayout; type 2 and any value not listed fall to the FrameLayout cast.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  public static WorkoutFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout params and is not
    // attached.
    View rootView = inflater.inflate(R.layout.fragment_workout, null, false);
    int id;
    // id holds the lookup in progress; a null result breaks out of this block, skips the remaining
    // lookups and leaves id naming the missing view for the throw below.
    missingId:
    {
      id = R.id.btn_finish_workout;
      Button btnFinishWorkout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFinishWorkout == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.layout_button_finish_workout;
      FrameLayout layoutButtonFinishWorkout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonFinishWorkout == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_workout;
      RecyclerView recyclerWorkout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorkout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_exercise;
      SwipeRefreshLayout swipeRefreshExercise =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshExercise == null) {
        break missingId;
      }

      // All six views were found; the root is cast to CoordinatorLayout and layoutType 1 is
      // passed, so getRoot makes the same cast.
      return new WorkoutFragmentBinding(
          (CoordinatorLayout) rootView,
          btnFinishWorkout,
          frameLoading,
          layoutButtonFinishWorkout,
          progressBarLoading,
          recyclerWorkout,
          swipeRefreshExercise,
          1);
    }
    // Example: if recycler_workout is missing, the first four lookups succeed, id equals
    // R.id.recycler_workout at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
