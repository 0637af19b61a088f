package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.training.components.PlayerExerciseComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of the exercise detail screen. This class has no inflate method,
 * so whoever constructs it must supply every view.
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
   * The parameter order differs from the field order; the text views come last, so pass them as
   * primary, secondary, tertiary, then quaternary.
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

  /**
   * Returns the CoordinatorLayout that was passed in as the root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
