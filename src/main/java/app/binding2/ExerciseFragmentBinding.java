package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

import binding.IncludedLayoutBinding;

/**
 * Binding shared by several layouts. The field comments describe layout type 2; other layout
 * types keep other views in the same fields.
 */
public final class ExerciseFragmentBinding implements androidx.viewbinding.ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #getRoot()}. */
  public final int layoutType;

  /** The root view for all layout types except 3. */
  public final ViewGroup rootView;

  /** The content container. */
  public final View contentView;

  /** The header. */
  public final Object headerView;

  /** The line chart; the scroll view root in layout type 3. */
  public final Object scrollView;

  /** The tab layout. */
  public final View tabView;

  /** A text view. */
  public final View textView;

  /** A text view. */
  public final View toolbarView;

  /**
   * Generic constructor: the caller chooses layoutType, and getRoot() decides which field is the root
   * and what class it must be.
   */
  public ExerciseFragmentBinding(
      ViewGroup rootView,
      View contentView,
      View headerView,
      ViewGroup scrollView,
      View tabView,
      View toolbarView,
      View textView,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.tabView = tabView;
    this.toolbarView = toolbarView;
    this.textView = textView;
  }

  /**
   * Layout type 2: the root is a LinearLayout, and a line chart is stored in scrollView.
   */
  public ExerciseFragmentBinding(
      LinearLayout rootView,
      LinearLayout contentView,
      HeaderAssistant headerView,
      LineChartExt scrollView,
      TabLayout tabView,
      TextView textView,
      TextView toolbarView) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.tabView = tabView;
    this.textView = textView;
    this.toolbarView = toolbarView;
  }

  /**
   * Layout type 6: a ConstraintLayout root, with the bindings of two included selector items stored in
   * headerView and scrollView.
   */
  public ExerciseFragmentBinding(
      ConstraintLayout rootView,
      SettingsLayoutBinding headerView,
      SettingsLayoutBinding scrollView,
      Button contentView,
      LinearLayout toolbarView,
      TextView textView,
      ToolbarComponent tabView) {
    this.layoutType = 6;
    this.rootView = rootView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.toolbarView = toolbarView;
    this.textView = textView;
    this.tabView = tabView;
  }

  /**
   * Layout type 4: the CoordinatorLayout root is returned through getCoordinatorRoot().
   */
  public ExerciseFragmentBinding(
      CoordinatorLayout rootView,
      Button contentView,
      IncludedLayoutBinding headerView,
      RelativeLayout scrollView,
      RecyclerView toolbarView,
      ToolbarComponent tabView,
      TextView textView) {
    this.layoutType = 4;
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.toolbarView = toolbarView;
    this.tabView = tabView;
    this.textView = textView;
  }

  /**
   * Layout type 3: the root is the NestedScrollView passed as scrollView; rootView holds an inner
   * ConstraintLayout.
   */
  public ExerciseFragmentBinding(
      NestedScrollView scrollView,
      ConstraintLayout rootView,
      TextInputEditText contentView,
      TextInputLayout toolbarView,
      HeaderDoubleText headerView,
      ToolbarComponent tabView,
      TextView textView) {
    this.layoutType = 3;
    this.scrollView = scrollView;
    this.rootView = rootView;
    this.contentView = contentView;
    this.toolbarView = toolbarView;
    this.headerView = headerView;
    this.tabView = tabView;
    this.textView = textView;
  }

  /**
   * Types 0, 1, 4 and 5 expect a CoordinatorLayout root; type 3 reads scrollView; any unlisted
   * type is cast to FrameLayout.
   */
  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return getCoordinatorRoot();
      case 1:
        return getCoordinatorRoot();
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (NestedScrollView) scrollView;
      case 4:
        return getCoordinatorRoot();
      case 5:
        return getCoordinatorRoot();
      case 6:
        return (ConstraintLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Every branch does the same cast, so a type whose root is not a CoordinatorLayout throws
   * ClassCastException.
   */
  public final CoordinatorLayout getCoordinatorRoot() {
    switch (layoutType) {
      case 0:
        return (CoordinatorLayout) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      case 4:
        return (CoordinatorLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }
}
