/*
 * Holds typed references to the child views of several row and card layouts, keeping one set of
 * fields whose meaning depends on layoutType. The field names fit the score percentage card (type
 * 2); the other types place unrelated views in them by position. getRoot switches on layoutType to
 * return whichever field holds the root: guideline for types 3 and 5, and rootView for the other
 * types. inflate builds a type 5 instance from item_table_test_info, and bind builds a type 2
 * instance from an already inflated card. Both look up every required child in a fixed order and
 * throw, naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.proyecto.fitnessone.R;

/**
 * Binding shared by several layouts, among them {@code item_table_test_info.xml} (layout type 5)
 * and the diary score percentage card (layout type 2). The field comments describe the score card;
 * other layout types keep other views in the same fields.
 */
public final class TableTestInfoBinding implements androidx.viewbinding.ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #a()}. */
  public final int layoutType;

  /** The root view for most layout types. */
  public final ViewGroup rootView;

  /** The card's guideline; the root view in layout types 3 and 5. */
  public final View guideline;

  /** Progress bar showing the score as a percentage. */
  public final View pbDiaryItemInfoScorePercentage;

  /** Details action of the score percentage. */
  public final View tvDiaryItemInfoScorePercentageDetailsAction;

  /** The score as a percentage. */
  public final View tvDiaryItemInfoScorePercentageScore;

  /** Subtitle of the score percentage. */
  public final TextView tvDiaryItemInfoScorePercentageSubtitle;

  /** Title of the score percentage. */
  public final View tvDiaryItemInfoScorePercentageTitle;

  /** Subscore of the score percentage. */
  public final View tvDiaryItemInfoScorePorcentageSubscore;

  /**
   * Generic constructor where the caller picks layoutType; arguments are stored by position, so
   * the fourth becomes guideline and the fifth pbDiaryItemInfoScorePercentage whatever views they
   * are, and getRoot then casts the field chosen for that type.
   */
  public TableTestInfoBinding(
      ViewGroup rootView,
      View tvDiaryItemInfoScorePercentageTitle,
      View tvDiaryItemInfoScorePorcentageSubscore,
      ViewGroup guideline,
      ViewGroup pbDiaryItemInfoScorePercentage,
      TextView tvDiaryItemInfoScorePercentageDetailsAction,
      TextView tvDiaryItemInfoScorePercentageScore,
      TextView tvDiaryItemInfoScorePercentageSubtitle,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    this.guideline = guideline;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
  }

  /**
   * A second generic form with a different order: the five TextViews come first, then guideline
   * and the progress field; overload resolution tells the two apart by parameter types, so a
   * caller must match the order of the one it means.
   */
  public TableTestInfoBinding(
      ViewGroup rootView,
      TextView tvDiaryItemInfoScorePercentageDetailsAction,
      TextView tvDiaryItemInfoScorePercentageScore,
      TextView tvDiaryItemInfoScorePercentageSubtitle,
      TextView tvDiaryItemInfoScorePercentageTitle,
      TextView tvDiaryItemInfoScorePorcentageSubscore,
      View guideline,
      View pbDiaryItemInfoScorePercentage,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    this.guideline = guideline;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
  }

  /**
   * Layout type 1, the onboarding task row read through getGuidelineView, getScoreTitleView,
   * getSubscoreView and getArrowView; the root is a ConstraintLayout in rootView and the score
   * field holds a LinearLayout.
   */
  public TableTestInfoBinding(
      ConstraintLayout rootView,
      AppCompatImageView tvDiaryItemInfoScorePercentageDetailsAction,
      LinearLayout tvDiaryItemInfoScorePercentageScore,
      AppCompatTextView tvDiaryItemInfoScorePercentageSubtitle,
      AppCompatTextView tvDiaryItemInfoScorePercentageTitle,
      View pbDiaryItemInfoScorePercentage,
      View tvDiaryItemInfoScorePorcentageSubscore,
      View guideline) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    this.guideline = guideline;
  }

  /**
   * Layout type 3: the RelativeLayout root is passed first and kept in guideline, while rootView
   * holds an inner ConstraintLayout, so getRoot must go through getRelativeRoot.
   */
  public TableTestInfoBinding(
      RelativeLayout guideline,
      ImageView tvDiaryItemInfoScorePercentageTitle,
      ImageView tvDiaryItemInfoScorePorcentageSubscore,
      ConstraintLayout rootView,
      FrameLayout pbDiaryItemInfoScorePercentage,
      TextView tvDiaryItemInfoScorePercentageDetailsAction,
      TextView tvDiaryItemInfoScorePercentageScore,
      TextView tvDiaryItemInfoScorePercentageSubtitle) {
    this.layoutType = 3;
    this.guideline = guideline;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    this.rootView = rootView;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
  }

  /**
   * Layout type 5, built by inflate: guideline holds the RelativeLayout root and rootView the
   * header. guideline2 goes to the title field, the arrow to the subscore field and
   * layout_content_table to the progress field, while the aux, date and value texts go to details
   * action, score and subtitle.
   */
  public TableTestInfoBinding(
      RelativeLayout guideline,
      Guideline tvDiaryItemInfoScorePercentageTitle,
      ImageView tvDiaryItemInfoScorePorcentageSubscore,
      LinearLayout pbDiaryItemInfoScorePercentage,
      ConstraintLayout rootView,
      TextView tvDiaryItemInfoScorePercentageDetailsAction,
      TextView tvDiaryItemInfoScorePercentageScore,
      TextView tvDiaryItemInfoScorePercentageSubtitle) {
    this.layoutType = 5;
    this.guideline = guideline;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
    this.rootView = rootView;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
  }

  /**
   * Layout type 2, built by bind: each score card view lands in the field of the same name, with
   * the CardView as rootView.
   */
  public TableTestInfoBinding(
      CardView rootView,
      Guideline guideline,
      ContentLoadingProgressBar pbDiaryItemInfoScorePercentage,
      TextView tvDiaryItemInfoScorePercentageDetailsAction,
      TextView tvDiaryItemInfoScorePercentageScore,
      TextView tvDiaryItemInfoScorePercentageSubtitle,
      TextView tvDiaryItemInfoScorePercentageTitle,
      TextView tvDiaryItemInfoScorePorcentageSubscore) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.guideline = guideline;
    this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
    this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
    this.tvDiaryItemInfoScorePercentageScore = tvDiaryItemInfoScorePercentageScore;
    this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
    this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
    this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
  }

  @Override
  public final View getRoot() {
    // Example: an instance from inflate has layoutType 5 and returns guideline cast to
    // RelativeLayout, while one from bind has 2 and returns rootView as a CardView; 4 and any
    // unlisted value fall back to getLinearRoot.
    switch (layoutType) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return (CardView) rootView;
      case 3:
        return getRelativeRoot();
      case 4:
        return getLinearRoot();
      case 5:
        return getRelativeRoot();
      case 6:
        return (CoordinatorLayout) rootView;
      default:
        return getLinearRoot();
    }
  }

  public final LinearLayout getLinearRoot() {
    // Both branches cast rootView, so the switch does not change the result; a rootView that is
    // not a LinearLayout throws ClassCastException.
    switch (layoutType) {
      case 4:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Layout type 1 (item_state_list, an onboarding task row): the task's name, held in
   * tvDiaryItemInfoScorePercentageTitle.
   */
  public final View getGuidelineView() {
    // The same field holds the Guideline guideline2 in type 5 and an ImageView in type 3, so the
    // getter returns View rather than a text view.
    return tvDiaryItemInfoScorePercentageTitle;
  }

  /** Layout type 1: the task's status icon, held in tvDiaryItemInfoScorePercentageDetailsAction. */
  public final View getScoreTitleView() {
    // In type 5 this field holds tv_table_test_info_data_aux, and in type 2 the details action
    // text.
    return tvDiaryItemInfoScorePercentageDetailsAction;
  }

  /** Layout type 1: the task's status and date, held in tvDiaryItemInfoScorePercentageSubtitle. */
  public final View getSubscoreView() {
    // In type 5 this field holds tv_table_test_info_value.
    return tvDiaryItemInfoScorePercentageSubtitle;
  }

  /**
   * Layout type 1: the connector above the status icon (view_line_list_gone_bottom), held in
   * tvDiaryItemInfoScorePorcentageSubscore; the one below it is the relative root (guideline).
   */
  public final View getArrowView() {
    // In type 5 this field holds iv_table_test_info_arrow.
    return tvDiaryItemInfoScorePorcentageSubscore;
  }

  /** In layout types 3 and 5 the root is kept in {@link #guideline}. */
  public final RelativeLayout getRelativeRoot() {
    // Both branches cast guideline; for a type whose guideline is not a RelativeLayout the cast
    // throws ClassCastException.
    switch (layoutType) {
      case 3:
        return (RelativeLayout) guideline;
      default:
        return (RelativeLayout) guideline;
    }
  }

  /**
   * Used by getRoot for types 0 and 1; as with the other root getters, each branch casts rootView
   * the same way.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * As inflate(inflater, parent), adding the row to parent when attachToParent is set.
   */
  public static TableTestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Delegates with attachment off, then adds the root returned by getRoot, which for this type 5
    // instance is the RelativeLayout in guideline; parent must be non-null when attachToParent is
    // true.
    TableTestInfoBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static TableTestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflated detached, with parent only supplying layout params; parent may be null.
    View rootView = inflater.inflate(R.layout.item_table_test_info, parent, false);
    int id;
    // id tracks the lookup in progress; a null result breaks out of the block, so the throw below
    // reports that id and the lookups after it are not run.
    missingId:
    {
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_table_test_info_arrow;
      ImageView ivTableTestInfoArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTableTestInfoArrow == null) {
        break missingId;
      }

      id = R.id.layout_content_table;
      LinearLayout layoutContentTable = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTable == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_table_test_info_data_aux;
      TextView tvTableTestInfoDataAux = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTableTestInfoDataAux == null) {
        break missingId;
      }

      id = R.id.tv_table_test_info_date;
      TextView tvTableTestInfoDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTableTestInfoDate == null) {
        break missingId;
      }

      id = R.id.tv_table_test_info_value;
      TextView tvTableTestInfoValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTableTestInfoValue == null) {
        break missingId;
      }

      // The RelativeLayout cast and the argument types select the type 5 constructor; its
      // parameter types differ from type 3's in the second, fourth and fifth positions, which is
      // how the overload is chosen.
      return new TableTestInfoBinding(
          (RelativeLayout) rootView,
          guideline2,
          ivTableTestInfoArrow,
          layoutContentTable,
          layoutHeader,
          tvTableTestInfoDataAux,
          tvTableTestInfoDate,
          tvTableTestInfoValue);
    }
    // Example: if layout_header is missing, the first three lookups succeed, id is
    // R.id.layout_header at the break, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike inflate, this wraps a view the caller already has, so the caller decides the layout;
   * rootView must be the CardView of the score card, and the lookups search under it in a fixed
   * order.
   */
  public static TableTestInfoBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pb_diary_item_info_score_percentage;
      ContentLoadingProgressBar pbDiaryItemInfoScorePercentage =
          (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbDiaryItemInfoScorePercentage == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_details_action;
      TextView tvDiaryItemInfoScorePercentageDetailsAction =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageDetailsAction == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_score;
      TextView tvDiaryItemInfoScorePercentageScore =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageScore == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_subtitle;
      TextView tvDiaryItemInfoScorePercentageSubtitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_percentage_title;
      TextView tvDiaryItemInfoScorePercentageTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePercentageTitle == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_info_score_porcentage_subscore;
      TextView tvDiaryItemInfoScorePorcentageSubscore =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemInfoScorePorcentageSubscore == null) {
        break missingId;
      }

      // The CardView cast fixes the type 2 constructor; a root of another class throws
      // ClassCastException here after all seven lookups succeeded.
      return new TableTestInfoBinding(
          (CardView) rootView,
          guideline,
          pbDiaryItemInfoScorePercentage,
          tvDiaryItemInfoScorePercentageDetailsAction,
          tvDiaryItemInfoScorePercentageScore,
          tvDiaryItemInfoScorePercentageSubtitle,
          tvDiaryItemInfoScorePercentageTitle,
          tvDiaryItemInfoScorePorcentageSubscore);
    }
    // Thrown as NullPointerException, the same as inflate, with the full resource name of the
    // first missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
