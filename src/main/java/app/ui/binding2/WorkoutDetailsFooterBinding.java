/*
 * Builds a typed holder for the workout details footer by inflating content_workout_details_footer
 * against an optional parent and looking up its child views by id. Inflate walks through a fixed
 * list of ids inside a labeled block and stores each id in a shared local before the lookup. The
 * first lookup that returns null breaks out of the block, and the stored id is reported in a
 * NullPointerException. Only when all lookups succeed are the kept views passed to the
 * constructor, which just stores them. Several ids must exist although no field holds the view
 * found for them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder: each field is final and assigned once, so a fresh instance belongs to each
 * inflated footer.
 */
public final class WorkoutDetailsFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBraroViaObserver;

  @NonNull
  public final TextInputLayout etBraroViaObserverLayout;

  @NonNull
  public final Group groupTabObservationDisable;

  @NonNull
  public final ImageView ivGroupMuscle;

  @NonNull
  public final ImageView ivResultObservations;

  @NonNull
  public final FrameLayout lyEditObservers;

  @NonNull
  public final LinearLayout lyGroupMucle;

  @NonNull
  public final LinearLayout lyInfoGroupMuscle;

  @NonNull
  public final LinearLayout lyTabDescription;

  @NonNull
  public final ProgressBar pbUpdatingObservations;

  @NonNull
  public final TabLayout tabLayoutTabsFragment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionMuscle;

  @NonNull
  public final TextView tvGroupMuscle;

  @NonNull
  public final TextView tvGroupMuscleHeader;

  @NonNull
  public final TextView tvGroupMuscleLabelTitle;

  @NonNull
  public final TextView tvMaxCharactersObservations;

  /**
   * Stores the references without checking them, so callers using it outside inflate must supply
   * views from one footer layout.
   */
  public WorkoutDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBraroViaObserver,
      @NonNull TextInputLayout etBraroViaObserverLayout,
      @NonNull Group groupTabObservationDisable, @NonNull ImageView ivGroupMuscle,
      @NonNull ImageView ivResultObservations, @NonNull FrameLayout lyEditObservers,
      @NonNull LinearLayout lyGroupMucle, @NonNull LinearLayout lyInfoGroupMuscle,
      @NonNull LinearLayout lyTabDescription, @NonNull ProgressBar pbUpdatingObservations,
      @NonNull TabLayout tabLayoutTabsFragment, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionMuscle, @NonNull TextView tvGroupMuscle,
      @NonNull TextView tvGroupMuscleHeader, @NonNull TextView tvGroupMuscleLabelTitle,
      @NonNull TextView tvMaxCharactersObservations) {
    this.rootView = rootView;
    this.etBraroViaObserver = etBraroViaObserver;
    this.etBraroViaObserverLayout = etBraroViaObserverLayout;
    this.groupTabObservationDisable = groupTabObservationDisable;
    this.ivGroupMuscle = ivGroupMuscle;
    this.ivResultObservations = ivResultObservations;
    this.lyEditObservers = lyEditObservers;
    this.lyGroupMucle = lyGroupMucle;
    this.lyInfoGroupMuscle = lyInfoGroupMuscle;
    this.lyTabDescription = lyTabDescription;
    this.pbUpdatingObservations = pbUpdatingObservations;
    this.tabLayoutTabsFragment = tabLayoutTabsFragment;
    this.tvDescription = tvDescription;
    this.tvDescriptionMuscle = tvDescriptionMuscle;
    this.tvGroupMuscle = tvGroupMuscle;
    this.tvGroupMuscleHeader = tvGroupMuscleHeader;
    this.tvGroupMuscleLabelTitle = tvGroupMuscleLabelTitle;
    this.tvMaxCharactersObservations = tvMaxCharactersObservations;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that inflate cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static WorkoutDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, when given, is used only to build layout params for the root; attachToRoot false
    // keeps the root detached so the caller decides when to add it. With a null parent the top
    // element's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.content_workout_details_footer, parent, false);
    // Kept outside the block so the failing id survives the break.
    int id;
    // The return at the end of this block is the only normal way out; any break falls through to
    // the throw.
    missingId: {
      id = R.id.et_edit_serie_observer;
      // Each cast assumes the expected view type; a mismatched type throws ClassCastException
      // rather than the missing-view exception.
      TextInputEditText etBraroViaObserver = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (etBraroViaObserver == null) {
        break missingId;
      }

      id = R.id.et_edit_serie_observer_layout;
      TextInputLayout etBraroViaObserverLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
      if (etBraroViaObserverLayout == null) {
        break missingId;
      }

      id = R.id.group_tab_observation_disable;
      Group groupTabObservationDisable = (Group) ViewBindings.findChildViewById(root, id);
      if (groupTabObservationDisable == null) {
        break missingId;
      }

      // Required for inflation to succeed, though the binding keeps no reference to guideline3.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_group_muscle;
      ImageView ivGroupMuscle = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivGroupMuscle == null) {
        break missingId;
      }

      id = R.id.iv_result_observations;
      ImageView ivResultObservations = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivResultObservations == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under line_observation_disable passes; it is
      // required but not kept.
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

      id = R.id.ly_group_mucle;
      LinearLayout lyGroupMucle = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lyGroupMucle == null) {
        break missingId;
      }

      id = R.id.ly_info_group_muscle;
      LinearLayout lyInfoGroupMuscle = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lyInfoGroupMuscle == null) {
        break missingId;
      }

      id = R.id.ly_tab_description;
      LinearLayout lyTabDescription = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (lyTabDescription == null) {
        break missingId;
      }

      id = R.id.pb_updating_observations;
      ProgressBar pbUpdatingObservations = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (pbUpdatingObservations == null) {
        break missingId;
      }

      id = R.id.tab_layout_tabs_fragment;
      TabLayout tabLayoutTabsFragment = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayoutTabsFragment == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_muscle;
      TextView tvDescriptionMuscle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescriptionMuscle == null) {
        break missingId;
      }

      // tv_description_title and tv_description_title_muscle are required but not kept; only
      // tv_description and tv_description_muscle become fields.
      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_title_muscle;
      TextView tvDescriptionTitleMuscle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDescriptionTitleMuscle == null) {
        break missingId;
      }

      id = R.id.tv_group_muscle;
      TextView tvGroupMuscle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGroupMuscle == null) {
        break missingId;
      }

      id = R.id.tv_group_muscle_header;
      TextView tvGroupMuscleHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGroupMuscleHeader == null) {
        break missingId;
      }

      id = R.id.tv_group_muscle_label_title;
      TextView tvGroupMuscleLabelTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGroupMuscleLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_characters_observations;
      TextView tvMaxCharactersObservations = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMaxCharactersObservations == null) {
        break missingId;
      }

      // tv_observation_disable and tv_your_note_title below are checked for presence only.
      id = R.id.tv_observation_disable;
      TextView tvObservationDisable = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvObservationDisable == null) {
        break missingId;
      }

      id = R.id.tv_your_note_title;
      TextView tvYourNoteTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvYourNoteTitle == null) {
        break missingId;
      }

      // The top element of the footer layout must be a ConstraintLayout, otherwise this cast
      // throws ClassCastException.
      return new WorkoutDetailsFooterBinding((ConstraintLayout) root, etBraroViaObserver,
          etBraroViaObserverLayout, groupTabObservationDisable, ivGroupMuscle,
          ivResultObservations, lyEditObservers, lyGroupMucle, lyInfoGroupMuscle, lyTabDescription,
          pbUpdatingObservations, tabLayoutTabsFragment, tvDescription, tvDescriptionMuscle,
          tvGroupMuscle, tvGroupMuscleHeader, tvGroupMuscleLabelTitle,
          tvMaxCharactersObservations);
    }
    // The id holds whatever was assigned just before the failed lookup. Example: if every view up
    // to ly_edit_observers exists but ly_group_mucle does not, id equals R.id.ly_group_mucle and
    // its package:type/entry name ends up in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
