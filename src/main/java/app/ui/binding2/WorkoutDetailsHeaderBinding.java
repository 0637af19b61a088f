/*
 * Builds a typed holder for the workout details header by inflating
 * content_workout_details_header, optionally against a parent, and resolving its child views by
 * id. Inflate assigns each id to a shared local, looks it up, and breaks out of a labeled block on
 * the first null. That leads to a NullPointerException that names the id. If every lookup
 * succeeds, the kept views go to a constructor that only stores them. Some ids are required
 * without being exposed as fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.training.components.PlayerExerciseComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder whose final fields are set once per inflated header.
 */
public final class WorkoutDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHistoricalSessions;

  @NonNull
  public final ConstraintLayout itemExecutionType;

  @NonNull
  public final ConstraintLayout itemMachineInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditExecutionType;

  @NonNull
  public final ShapeableImageView ivMachineIcon;

  @NonNull
  public final PlayerExerciseComponent playerComponent;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final TextView tvExecutionType;

  @NonNull
  public final TextView tvHistorical;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvWorkoutDetailsTitle;

  /**
   * Stores the given references without checks; the argument order in inflate must match this
   * parameter order.
   */
  public WorkoutDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHistoricalSessions, @NonNull ConstraintLayout itemExecutionType,
      @NonNull ConstraintLayout itemMachineInfo, @NonNull ImageView ivBack,
      @NonNull ImageView ivEditExecutionType, @NonNull ShapeableImageView ivMachineIcon,
      @NonNull PlayerExerciseComponent playerComponent, @NonNull TextView titleToolbar,
      @NonNull TextView tvExecutionType, @NonNull TextView tvHistorical,
      @NonNull TextView tvMachineName, @NonNull TextView tvWorkoutDetailsTitle) {
    this.rootView = rootView;
    this.btnHistoricalSessions = btnHistoricalSessions;
    this.itemExecutionType = itemExecutionType;
    this.itemMachineInfo = itemMachineInfo;
    this.ivBack = ivBack;
    this.ivEditExecutionType = ivEditExecutionType;
    this.ivMachineIcon = ivMachineIcon;
    this.playerComponent = playerComponent;
    this.titleToolbar = titleToolbar;
    this.tvExecutionType = tvExecutionType;
    this.tvHistorical = tvHistorical;
    this.tvMachineName = tvMachineName;
    this.tvWorkoutDetailsTitle = tvWorkoutDetailsTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A non-null parent supplies layout params for the root while attachToRoot false keeps it
    // unattached; with null, the top element's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.content_workout_details_header, parent, false);
    int id;
    // The return inside this block is the only normal exit; any failed lookup breaks to the throw
    // after it.
    missingId: {
      id = R.id.btn_historical_sessions;
      LinearLayout btnHistoricalSessions = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (btnHistoricalSessions == null) {
        break missingId;
      }

      id = R.id.item_execution_type;
      ConstraintLayout itemExecutionType = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (itemExecutionType == null) {
        break missingId;
      }

      id = R.id.item_machine_info;
      ConstraintLayout itemMachineInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (itemMachineInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_exection_type;
      ImageView ivEditExecutionType = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivEditExecutionType == null) {
        break missingId;
      }

      // Required for inflation, though no field keeps iv_historical.
      id = R.id.iv_historical;
      ImageView ivHistorical = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivHistorical == null) {
        break missingId;
      }

      id = R.id.iv_machine_icon;
      ShapeableImageView ivMachineIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (ivMachineIcon == null) {
        break missingId;
      }

      id = R.id.player_component;
      PlayerExerciseComponent playerComponent = (PlayerExerciseComponent) ViewBindings.findChildViewById(root, id);
      if (playerComponent == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_component;
      // Here toolbar_component is cast to ConstraintLayout, so the view with that id in this
      // layout must be a ConstraintLayout or a subclass; it is checked but not stored.
      ConstraintLayout toolbarComponent = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (toolbarComponent == null) {
        break missingId;
      }

      id = R.id.tv_execution_type;
      TextView tvExecutionType = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvExecutionType == null) {
        break missingId;
      }

      // tv_execution_type_title and tv_machine_title are required but only their neighbouring
      // value views become fields.
      id = R.id.tv_execution_type_title;
      TextView tvExecutionTypeTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvExecutionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_historical;
      TextView tvHistorical = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvHistorical == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_title;
      TextView tvMachineTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMachineTitle == null) {
        break missingId;
      }

      id = R.id.tv_workout_details_title;
      TextView tvWorkoutDetailsTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvWorkoutDetailsTitle == null) {
        break missingId;
      }

      // The header layout's top element must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new WorkoutDetailsHeaderBinding((LinearLayout) root, btnHistoricalSessions,
          itemExecutionType, itemMachineInfo, ivBack, ivEditExecutionType, ivMachineIcon,
          playerComponent, titleToolbar, tvExecutionType, tvHistorical, tvMachineName,
          tvWorkoutDetailsTitle);
    }
    // Example: if every view through title_toolbar exists but toolbar_component does not, id still
    // equals R.id.toolbar_component and its full resource name is appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
