package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

import binding.IncludedLayoutBinding;

/**
 * Binding shared by four layouts; the health test graph layout is layout type 1. The field
 * comments describe that layout; other layout types keep other views in the same fields.
 */
public final class HealthTestGraphBinding implements ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #getRoot()}. */
  public final int layoutType;

  /** The root view for layout types 1 and 3. */
  public final View rootView;

  /** The line chart. */
  public final View chartView;

  /** The header; the root view for layout types 0 and 2. */
  public final ViewGroup constraintRoot;

  /** The title text. */
  public final TextView titleView;

  /** The subtitle text. */
  public final View subtitleView;

  /** Binding of an included layout, or another view depending on the layout type. */
  public final Object includedView;

  /**
   * Layout type 0: the ConstraintLayout root is stored in constraintRoot, and rootView holds a
   * LinearLayout child.
   */
  public HealthTestGraphBinding(
      ConstraintLayout constraintRoot,
      TextView titleView,
      TextView subtitleView,
      TextView chartView,
      TextView includedView,
      LinearLayout rootView) {
    this.layoutType = 0;
    this.constraintRoot = constraintRoot;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.chartView = chartView;
    this.includedView = includedView;
    this.rootView = rootView;
  }

  /**
   * Layout type 1, the graph layout: the LinearLayout root is in rootView and the header goes into
   * constraintRoot, which is typed ViewGroup.
   */
  public HealthTestGraphBinding(
      LinearLayout rootView,
      HeaderAssistant constraintRoot,
      LineChartExt chartView,
      ViewBinding includedView,
      TextView titleView,
      TextView subtitleView) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.chartView = chartView;
    this.includedView = includedView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Layout type 2: the root goes into constraintRoot, and rootView holds a Button, so
   * getLinearRoot() would throw for this type.
   */
  public HealthTestGraphBinding(
      ConstraintLayout constraintRoot,
      AppCompatImageView includedView,
      TextView titleView,
      Button rootView,
      TextView subtitleView,
      TextView chartView) {
    this.layoutType = 2;
    this.constraintRoot = constraintRoot;
    this.includedView = includedView;
    this.titleView = titleView;
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.chartView = chartView;
  }

  /**
   * Layout type 3: a LinearLayout root in rootView, with an included layout binding stored in
   * includedView.
   */
  public HealthTestGraphBinding(
      LinearLayout rootView,
      CheckBox titleView,
      LinearLayout subtitleView,
      ConstraintLayout constraintRoot,
      AppCompatImageView chartView,
      IncludedLayoutBinding includedView) {
    this.layoutType = 3;
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.constraintRoot = constraintRoot;
    this.chartView = chartView;
    this.includedView = includedView;
  }

  /**
   * Types 0 and 2 return constraintRoot; 1 and any other value return rootView cast to
   * LinearLayout.
   */
  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getLinearRoot();
      case 2:
        return getConstraintRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Both branches do the same cast, so it is valid only where rootView is a LinearLayout (types 0,
   * 1 and 3).
   */
  public final LinearLayout getLinearRoot() {
    switch (layoutType) {
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Both branches do the same cast; for type 1 this holds only if HeaderAssistant is a
   * ConstraintLayout.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) constraintRoot;
      default:
        return (ConstraintLayout) constraintRoot;
    }
  }

  /**
   * A shop subfilter row (item_subfilter_in_category, layout type 3): checkbox, the container of its own subfilters,
   * the row, the drop-down arrow and the divider.
   */
  public static HealthTestGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subfilter_in_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.cb_shop_subfilter;
    CheckBox checkBox = ViewBindings.findChildViewById(root, id);
    if (checkBox != null) {
      id = R.id.content_subsubfilter_shop_category;
      LinearLayout container = ViewBindings.findChildViewById(root, id);
      if (container != null) {
        id = R.id.item_subfilter_category;
        ConstraintLayout row = ViewBindings.findChildViewById(root, id);
        if (row != null) {
          id = R.id.iv_subfilter_arrow;
          AppCompatImageView arrow = ViewBindings.findChildViewById(root, id);
          if (arrow != null) {
            id = R.id.view_shop_divider_subfilter;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
              return new HealthTestGraphBinding((LinearLayout) root, checkBox, container, row, arrow,
                  IncludedLayoutBinding.bind(divider));
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  // Layout type 3 (the shop's filter and subfilter rows) under the names the filter adapter uses.
  public CheckBox getCheckBox() {
    return (CheckBox) this.titleView;
  }

  public LinearLayout getSubfilterContainer() {
    return (LinearLayout) this.subtitleView;
  }

  public View getArrowView() {
    return this.chartView;
  }

  public View getContainer() {
    return getRoot();
  }
}
