/*
 * Builds a typed holder for the add-or-replace sport activity screen by inflating
 * fragment_add_or_replace_sport_activity and looking up its required child views by id. The static
 * inflate method is the only shown way to build one from a layout. It assigns each id to a shared
 * local before looking it up, and leaves a labeled block on the first lookup that returns null.
 * Either every lookup succeeds and the found views go to the constructor, or the last assigned id
 * is turned into a resource name for the exception. Some ids are required to be present even
 * though no field keeps the view found for them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.binding.ElementCardBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder: every field is final and set once in the constructor, so a new instance is
 * needed for each inflated layout.
 */
public final class AddOrReplaceSportActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddOrReplace;

  @NonNull
  public final ElementCardBinding editViewSportActivity;

  @NonNull
  public final TextInputEditText etBraroViaObserver;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final Group groupTabObservationDisable;

  @NonNull
  public final ConstraintLayout itemMachineInfo;

  @NonNull
  public final ImageView ivExerciseDetail;

  @NonNull
  public final ShapeableImageView ivMachineIcon;

  @NonNull
  public final ImageView ivResultObservations;

  @NonNull
  public final FrameLayout layoutButtonAddOrReplace;

  @NonNull
  public final LinearLayout lyTabDescription;

  @NonNull
  public final LinearLayout lyTabObservation;

  @NonNull
  public final ProgressBar pbUpdatingObservations;

  @NonNull
  public final TabLayout tabLayoutTabsFragment;

  @NonNull
  public final ToolbarComponent toolbarComponent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvSportActivityTitle;

  /**
   * Only stores the given references and checks nothing itself, so a caller using it directly must
   * supply views that belong to the same layout.
   */
  public AddOrReplaceSportActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddOrReplace, @NonNull ElementCardBinding editViewSportActivity,
      @NonNull TextInputEditText etBraroViaObserver, @NonNull FrameLayout frameLoading,
      @NonNull Group groupTabObservationDisable, @NonNull ConstraintLayout itemMachineInfo,
      @NonNull ImageView ivExerciseDetail, @NonNull ShapeableImageView ivMachineIcon,
      @NonNull ImageView ivResultObservations, @NonNull FrameLayout layoutButtonAddOrReplace,
      @NonNull LinearLayout lyTabDescription, @NonNull LinearLayout lyTabObservation,
      @NonNull ProgressBar pbUpdatingObservations, @NonNull TabLayout tabLayoutTabsFragment,
      @NonNull ToolbarComponent toolbarComponent, @NonNull TextView tvDescription,
      @NonNull TextView tvMachineName, @NonNull TextView tvSportActivityTitle) {
    this.rootView = rootView;
    this.btnAddOrReplace = btnAddOrReplace;
    this.editViewSportActivity = editViewSportActivity;
    this.etBraroViaObserver = etBraroViaObserver;
    this.frameLoading = frameLoading;
    this.groupTabObservationDisable = groupTabObservationDisable;
    this.itemMachineInfo = itemMachineInfo;
    this.ivExerciseDetail = ivExerciseDetail;
    this.ivMachineIcon = ivMachineIcon;
    this.ivResultObservations = ivResultObservations;
    this.layoutButtonAddOrReplace = layoutButtonAddOrReplace;
    this.lyTabDescription = lyTabDescription;
    this.lyTabObservation = lyTabObservation;
    this.pbUpdatingObservations = pbUpdatingObservations;
    this.tabLayoutTabsFragment = tabLayoutTabsFragment;
    this.toolbarComponent = toolbarComponent;
    this.tvDescription = tvDescription;
    this.tvMachineName = tvMachineName;
    this.tvSportActivityTitle = tvSportActivityTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout top view that inflate cast and passed in, which callers attach
    // to a window or parent.
    return rootView;
  }

  @NonNull
  public static AddOrReplaceSportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached, and the layout_
    // attributes on the layout's top element are not turned into layout params.
    View root = inflater.inflate(R.layout.fragment_add_or_replace_sport_activity, null, false);
    // Declared outside the labeled block so the id that failed is still readable after a break.
    int id;
    // The return at the end of this block is the only normal exit; every failed lookup breaks to
    // the code after the block, which throws.
    missingId: {
      id = R.id.btn_add_or_replace;
      // Each cast assumes the view under that id has the expected type; a view of another type
      // throws ClassCastException here instead of the missing-view exception.
      Button btnAddOrReplace = (Button) ViewBindings.findChildViewById(root, id);
      if (btnAddOrReplace == null) {
        break missingId;
      }

      id = R.id.edit_view_sport_activity;
      View editViewSportActivity = ViewBindings.findChildViewById(root, id);
      if (editViewSportActivity == null) {
        break missingId;
      }
      // Reached only after the null check, so bind always receives an existing view.
      ElementCardBinding binding_editViewSportActivity = ElementCardBinding.bind(editViewSportActivity);

      id = R.id.et_edit_serie_observer;
      TextInputEditText etBraroViaObserver = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (etBraroViaObserver == null) {
        break missingId;
      }

      // Required: a missing et_edit_serie_observer_layout aborts inflation, yet no field keeps
      // this view.
      id = R.id.et_edit_serie_observer_layout;
      TextInputLayout etBraroViaObserverLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (etBraroViaObserverLayout == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.group_tab_observation_disable;
      Group groupTabObservationDisable = (Group) ViewBindings.findChildViewById(root, id);
      if (groupTabObservationDisable == null) {
        break missingId;
      }

      // Like the other checks whose view is held only in a local, this makes the layout fail fast
      // if guideline3 is removed, though the binding exposes no reference to it.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.item_machine_info;
      ConstraintLayout itemMachineInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (itemMachineInfo == null) {
        break missingId;
      }

      id = R.id.iv_exercise_detail;
      ImageView ivExerciseDetail = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivExerciseDetail == null) {
        break missingId;
      }

      id = R.id.iv_machine_icon;
      ShapeableImageView ivMachineIcon = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (ivMachineIcon == null) {
        break missingId;
      }

      id = R.id.iv_result_observations;
      ImageView ivResultObservations = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivResultObservations == null) {
        break missingId;
      }

      id = R.id.layout_button_add_or_replace;
      FrameLayout layoutButtonAddOrReplace = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (layoutButtonAddOrReplace == null) {
        break missingId;
      }

      id = R.id.line_observation_disable;
      View lineObservationDisable = ViewBindings.findChildViewById(root, id);
      if (lineObservationDisable == null) {
        break missingId;
      }

      id = R.id.ly_edit_observers;
      FrameLayout lyEditObservers = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (lyEditObservers == null) {
        break missingId;
      }

      id = R.id.ly_tab_description;
      LinearLayout lyTabDescription = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lyTabDescription == null) {
        break missingId;
      }

      id = R.id.ly_tab_observation;
      LinearLayout lyTabObservation = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lyTabObservation == null) {
        break missingId;
      }

      id = R.id.pb_updating_observations;
      ProgressBar pbUpdatingObservations = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (pbUpdatingObservations == null) {
        break missingId;
      }

      // progressBar_loading is required as well; only frameLoading and pbUpdatingObservations are
      // kept.
      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tab_layout_tabs_fragment;
      TabLayout tabLayoutTabsFragment = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayoutTabsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(root, id);
      if (toolbarComponent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescriptionTitle == null) {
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

      id = R.id.tv_max_characters_observations;
      TextView tvMaxCharactersObservations = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMaxCharactersObservations == null) {
        break missingId;
      }

      id = R.id.tv_observation_disable;
      TextView tvObservationDisable = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvObservationDisable == null) {
        break missingId;
      }

      id = R.id.tv_sport_activity_title;
      TextView tvSportActivityTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSportActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_note_title;
      TextView tvYourNoteTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvYourNoteTitle == null) {
        break missingId;
      }

      // The top element of the layout must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new AddOrReplaceSportActivityBinding((CoordinatorLayout) root, btnAddOrReplace,
          binding_editViewSportActivity, etBraroViaObserver, frameLoading,
          groupTabObservationDisable, itemMachineInfo, ivExerciseDetail, ivMachineIcon,
          ivResultObservations, layoutButtonAddOrReplace, lyTabDescription, lyTabObservation,
          pbUpdatingObservations, tabLayoutTabsFragment, toolbarComponent, tvDescription,
          tvMachineName, tvSportActivityTitle);
    }
    // The id left from the last assignment names the view that was missing. Example: if
    // btn_add_or_replace is found but edit_view_sport_activity is not, id holds
    // R.id.edit_view_sport_activity and getResourceName returns its full name in
    // package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    // NullPointerException is used as the failure signal, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
