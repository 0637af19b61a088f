/*
 * Holds the views of the add-or-replace-exercise header after inflation so callers can reach them
 * through typed fields, and can also wrap a second layout whose root is a ConstraintLayout. Each
 * instance records in layoutType which constructor filled it, and getRoot uses that value to pick
 * the field that holds the root. inflate(inflater, parent) inflates the header without attaching
 * it, looks up each required child by id in a fixed order and throws as soon as one is missing.
 * The three-argument inflate delegates to it and then optionally attaches the root to parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.SelectorButtonCustom;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for the {@code content_add_or_replace_exercise_header.xml} layout (layout type 1) and a
 * number picker layout (layout type 0). Both layouts share the fields below; the comments describe
 * the header layout.
 */
public final class AddOrReplaceExerciseHeaderBinding implements androidx.viewbinding.ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #a()}. */
  public final int layoutType;

  /** The root view of the header layout. */
  public final LinearLayout rootView;

  /** Button to filter by activity; the root view in the number picker layout. */
  public final ViewGroup btnFilterActivity;

  /** Button to filter by cardio. */
  public final View btnFilterCardio;

  /** Binding of the included exercise filter button. */
  public final Object btnFilterExercise;

  /** Button to filter by mobility. */
  public final View btnFilterMovility;

  /** Button to filter by strength. */
  public final View btnFilterStrength;

  /** The search exercise is an editable text field that allows the user to search for exercises. */
  public final View etSearchExercise;

  /** The search exercise layout is a layout that holds the search exercise field. */
  public final LinearLayout etSearchExerciseLayout;

  /** A linear layout that contains elements used to filter exercises. */
  public final LinearLayout groupFilterExercise;

  /** The toolbar. */
  public final ViewGroup toolbarComponent;

  /** Text shown when the exercise list is empty. */
  public final TextView tvIsEmptyExerciseList;

  /** Displays the number of exercises being shown in the list. */
  public final TextView tvShowingExercises;

  /** Title of the shown exercises. */
  public final TextView tvShowingExercisesTitle;

  /**
   * Layout type 0: the ConstraintLayout root goes into btnFilterActivity, and guidelines, number
   * pickers and text views fill the other fields by position, so the field names do not describe
   * these views.
   */
  public AddOrReplaceExerciseHeaderBinding(
      ConstraintLayout btnFilterActivity,
      TextView tvIsEmptyExerciseList,
      TextView tvShowingExercises,
      Guideline btnFilterStrength,
      Guideline etSearchExercise,
      LinearLayout rootView,
      NumberPicker etSearchExerciseLayout,
      NumberPicker groupFilterExercise,
      NumberPicker toolbarComponent,
      TextView tvShowingExercisesTitle,
      TextView btnFilterCardio,
      TextView btnFilterExercise,
      TextView btnFilterMovility) {
    this.layoutType = 0;
    this.btnFilterActivity = btnFilterActivity;
    this.tvIsEmptyExerciseList = tvIsEmptyExerciseList;
    this.tvShowingExercises = tvShowingExercises;
    this.btnFilterStrength = btnFilterStrength;
    this.etSearchExercise = etSearchExercise;
    this.rootView = rootView;
    this.etSearchExerciseLayout = etSearchExerciseLayout;
    this.groupFilterExercise = groupFilterExercise;
    this.toolbarComponent = toolbarComponent;
    this.tvShowingExercisesTitle = tvShowingExercisesTitle;
    this.btnFilterCardio = btnFilterCardio;
    this.btnFilterExercise = btnFilterExercise;
    this.btnFilterMovility = btnFilterMovility;
  }

  /**
   * Layout type 1, built by inflate once every child view has been found; btnFilterExercise
   * receives the binding of the included option card rather than a view.
   */
  public AddOrReplaceExerciseHeaderBinding(
      LinearLayout rootView,
      SelectorButtonCustom btnFilterActivity,
      SelectorButtonCustom btnFilterCardio,
      OptionCardBinding2 btnFilterExercise,
      SelectorButtonCustom btnFilterMovility,
      SelectorButtonCustom btnFilterStrength,
      TextInputEditText etSearchExercise,
      TextInputLayout etSearchExerciseLayout,
      LinearLayout groupFilterExercise,
      ToolbarComponent toolbarComponent,
      TextView tvIsEmptyExerciseList,
      TextView tvShowingExercises,
      TextView tvShowingExercisesTitle) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.btnFilterActivity = btnFilterActivity;
    this.btnFilterCardio = btnFilterCardio;
    this.btnFilterExercise = btnFilterExercise;
    this.btnFilterMovility = btnFilterMovility;
    this.btnFilterStrength = btnFilterStrength;
    this.etSearchExercise = etSearchExercise;
    this.etSearchExerciseLayout = etSearchExerciseLayout;
    this.groupFilterExercise = groupFilterExercise;
    this.toolbarComponent = toolbarComponent;
    this.tvIsEmptyExerciseList = tvIsEmptyExerciseList;
    this.tvShowingExercises = tvShowingExercises;
    this.tvShowingExercisesTitle = tvShowingExercisesTitle;
  }

  @Override
  public final View getRoot() {
    // For type 0 the root lives in btnFilterActivity and is cast to ConstraintLayout; every other
    // value, including 1, returns rootView.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) btnFilterActivity;
      default:
        return rootView;
    }
  }

  public static AddOrReplaceExerciseHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching first, so the addView below is the only place the root joins
    // parent; parent must be non-null when attachToParent is true, because addView is called on
    // it.
    AddOrReplaceExerciseHeaderBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static AddOrReplaceExerciseHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while leaving it detached; parent may be null.
    View rootView =
        inflater.inflate(R.layout.content_add_or_replace_exercise_header, parent, false);
    // id always holds the resource currently being looked up, so after a break it names the first
    // missing view.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the later lookups and the
    // return, so control falls to the throw after the block.
    missingId:
    {
      id = R.id.btn_filter_activity;
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of reaching the null check.
      SelectorButtonCustom btnFilterActivity =
          (SelectorButtonCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFilterActivity == null) {
        break missingId;
      }

      id = R.id.btn_filter_cardio;
      SelectorButtonCustom btnFilterCardio =
          (SelectorButtonCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCardio == null) {
        break missingId;
      }

      id = R.id.btn_filter_exercise;
      // The included card is found as a plain View and only passed to OptionCardBinding2.bind
      // after the null check, so a missing include reports btn_filter_exercise.
      View btnFilterExercise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFilterExercise == null) {
        break missingId;
      }
      OptionCardBinding2 btnFilterExerciseBinding = OptionCardBinding2.bind(btnFilterExercise);

      id = R.id.btn_filter_movility;
      SelectorButtonCustom btnFilterMovility =
          (SelectorButtonCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFilterMovility == null) {
        break missingId;
      }

      id = R.id.btn_filter_strength;
      SelectorButtonCustom btnFilterStrength =
          (SelectorButtonCustom) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFilterStrength == null) {
        break missingId;
      }

      id = R.id.et_search_exercise;
      TextInputEditText etSearchExercise =
          (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearchExercise == null) {
        break missingId;
      }

      id = R.id.et_search_exercise_layout;
      TextInputLayout etSearchExerciseLayout =
          (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearchExerciseLayout == null) {
        break missingId;
      }

      id = R.id.group_filter_exercise;
      LinearLayout groupFilterExercise = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupFilterExercise == null) {
        break missingId;
      }

      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent =
          (ToolbarComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarComponent == null) {
        break missingId;
      }

      id = R.id.tv_is_empty_exercise_list;
      TextView tvIsEmptyExerciseList = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvIsEmptyExerciseList == null) {
        break missingId;
      }

      id = R.id.tv_showing_exercises;
      TextView tvShowingExercises = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvShowingExercises == null) {
        break missingId;
      }

      id = R.id.tv_showing_exercises_title;
      TextView tvShowingExercisesTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvShowingExercisesTitle == null) {
        break missingId;
      }

      // All twelve children were found, so the root is cast to LinearLayout and the type 1
      // constructor is used.
      return new AddOrReplaceExerciseHeaderBinding(
          (LinearLayout) rootView,
          btnFilterActivity,
          btnFilterCardio,
          btnFilterExerciseBinding,
          btnFilterMovility,
          btnFilterStrength,
          etSearchExercise,
          etSearchExerciseLayout,
          groupFilterExercise,
          toolbarComponent,
          tvIsEmptyExerciseList,
          tvShowingExercises,
          tvShowingExercisesTitle);
    }
    // Example: if btn_filter_cardio is absent, id still equals R.id.btn_filter_cardio when the
    // block is left, getResourceName turns it into its full package:type/entry name, and the
    // message names that view; the inflated root is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
