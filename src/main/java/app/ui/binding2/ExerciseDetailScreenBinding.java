/*
 * Holds typed references to the views of the exercise detail screen, built by bind from an
 * inflated root. Inflate creates the detached root and hands it to bind, and bind passes the
 * results of findViewById directly to the constructor. Unlike the labeled-block lookups elsewhere
 * in the package, bind checks nothing before storing, so an absent id leaves a null field and
 * throws nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.training.components.PlayerExerciseComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of the exercise detail screen (fragment_add_or_replace_exercise_detail).
 */
public final class ExerciseDetailScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView quaternaryTextView;

  @NonNull
  public final TextView tertiaryTextView;

  @NonNull
  public final PlayerExerciseComponent playerExerciseComponent;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final ToolbarComponent toolbarComponent;

  /**
   * Parameter order decides which view lands in which field, so the argument order in bind must
   * match it exactly.
   */
  public ExerciseDetailScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull PlayerExerciseComponent playerExerciseComponent,
      @NonNull ToolbarComponent toolbarComponent, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull TextView tertiaryTextView,
      @NonNull TextView quaternaryTextView) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.playerExerciseComponent = playerExerciseComponent;
    this.toolbarComponent = toolbarComponent;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
    this.quaternaryTextView = quaternaryTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached root whose layout_ attributes on the
    // top element are ignored.
    return bind(inflater.inflate(R.layout.fragment_add_or_replace_exercise_detail, null, false));
  }

  @NonNull
  public static ExerciseDetailScreenBinding bind(@NonNull View rootView) {
    // The root must be a CoordinatorLayout or the cast throws. The mapping is positional:
    // tv_exercise_detail_description goes to primaryTextView, tv_exercise_detail_title to
    // secondaryTextView, tv_exercise_detail_muscle to tertiaryTextView and
    // tv_exercise_detail_muscle_set to quaternaryTextView, so swapping two arguments silently
    // swaps fields.
    return new ExerciseDetailScreenBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.btn_exercise_detail_action),
        rootView.findViewById(R.id.frame_exercise_detail_player),
        rootView.findViewById(R.id.iv_exercise_detail_muscles),
        rootView.findViewById(R.id.ly_exercise_detail_muscles),
        rootView.findViewById(R.id.player_component),
        rootView.findViewById(R.id.toolbar_component),
        rootView.findViewById(R.id.tv_exercise_detail_description),
        rootView.findViewById(R.id.tv_exercise_detail_title),
        rootView.findViewById(R.id.tv_exercise_detail_muscle),
        rootView.findViewById(R.id.tv_exercise_detail_muscle_set));
  }
}
