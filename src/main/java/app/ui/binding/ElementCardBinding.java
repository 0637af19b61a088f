/*
 * Wraps several card and row layouts in one set of shared fields keyed by variant. bind takes an
 * already inflated serie row with a FrameLayout root, requires six children, and then sets the
 * four mutable header fields; it yields variant 3. inflate builds the add-or-replace card from
 * item_add_or_replace_element, requires six children, and yields variant 2 through the
 * CoordinatorLayout constructor. Variants 0 and 4 come only from their constructors, and getRoot
 * casts root by variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

public final class ElementCardBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup root;
    public final View contentView;
    public final ImageView image;
    public final View sideContainer;
    public final View extraView;
    public final View titleText;
    /**
     * Typed as Object, so callers must cast it. It holds a TextView in variants 0, 3 and 4 and a
     * SwitchCompat in variant 2.
     */
    public final Object labelView;
    /**
     * The serie editor's header (bind only): its container, the superset line on its left and the
     * serie name shown in it (the screens call the name tvSerie or tvHeaderText).
     */
    public View headerContainerEditView;
    /**
     * bind looks this up without a null check, so it stays null when the layout lacks the view,
     * and it is null for every instance not built by bind.
     */
    public View lineSupersetLeft;
    /**
     * bind points tvSerie and tvHeaderText at the same TextView that it also stores in labelView.
     */
    public TextView tvSerie;
    public TextView tvHeaderText;

    /**
     * Leaves the four header fields null. sideContainer and extraView must be ViewGroups, which
     * bind satisfies by passing LinearLayouts.
     */
    public ElementCardBinding(ViewGroup root, View contentView, ImageView image, ViewGroup sideContainer, ViewGroup extraView, View titleText, Object labelView, int variant) {
        this.variant = variant;
        this.root = root;
        this.contentView = contentView;
        this.image = image;
        this.sideContainer = sideContainer;
        this.extraView = extraView;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    /**
     * Variant 0 takes the shapeable image as sideContainer and the plain ImageView as image.
     */
    public ElementCardBinding(ConstraintLayout root, Guideline contentView, ShapeableImageView sideContainer, ImageView image, View extraView, TextView titleText, TextView labelView) {
        this.variant = 0;
        this.root = root;
        this.contentView = contentView;
        this.sideContainer = sideContainer;
        this.image = image;
        this.extraView = extraView;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    /**
     * Variant 2, used by inflate, takes its parameters in an order that differs from the field
     * order, so a positional caller must follow this signature.
     */
    public ElementCardBinding(CoordinatorLayout root, MaterialCardView sideContainer, View extraView, Guideline contentView, ImageView image, SwitchCompat labelView, TextView titleText) {
        this.variant = 2;
        this.root = root;
        this.sideContainer = sideContainer;
        this.extraView = extraView;
        this.contentView = contentView;
        this.image = image;
        this.labelView = labelView;
        this.titleText = titleText;
    }

    public ElementCardBinding(CoordinatorLayout root, ImageView image, ImageView contentView, TabLayout sideContainer, ToolbarComponent extraView, TextView titleText, TextView labelView) {
        this.variant = 4;
        this.root = root;
        this.image = image;
        this.contentView = contentView;
        this.sideContainer = sideContainer;
        this.extraView = extraView;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    public static ElementCardBinding bind(View view) {
        // id is updated before each lookup so that missingId names the ID that was not found.
        int id;

        id = R.id.btn_delete_serie;
        // The cast runs before the null check, so a view with this ID that is not a LinearLayout
        // throws ClassCastException instead of the missing-view error.
        LinearLayout btnDeleteSerie = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (btnDeleteSerie == null) {
            throw missingId(view, id);
        }

        id = R.id.iv_delete_series;
        android.widget.ImageView ivDeleteSeries = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (ivDeleteSeries == null) {
            throw missingId(view, id);
        }

        id = R.id.ly_contents;
        LinearLayout lyContents = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (lyContents == null) {
            throw missingId(view, id);
        }

        id = R.id.separator;
        LinearLayout separator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (separator == null) {
            throw missingId(view, id);
        }

        id = R.id.tv_delete_series;
        TextView tvDeleteSeries = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvDeleteSeries == null) {
            throw missingId(view, id);
        }

        id = R.id.tv_series_name;
        TextView tvSeriesName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvSeriesName == null) {
            throw missingId(view, id);
        }

        // The views are stored in the fields of the general constructor's parameters: the delete
        // button goes to contentView, the delete icon to image, the contents to sideContainer, the
        // separator to extraView, the delete label to titleText and the serie name to labelView.
        // The cast requires the row's root to be a FrameLayout, which getRoot expects for variant
        // 3.
        ElementCardBinding binding = new ElementCardBinding(
                (FrameLayout) view,
                btnDeleteSerie,
                ivDeleteSeries,
                lyContents,
                separator,
                tvDeleteSeries,
                tvSeriesName,
                3
        );
        // The last two lookups are optional; the fields are simply null when the layout lacks
        // these IDs.
        binding.headerContainerEditView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_container_edit_view);
        binding.lineSupersetLeft = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.line_superset_left);
        binding.tvSerie = tvSeriesName;
        binding.tvHeaderText = tvSeriesName;
        return binding;
    }

    public static ElementCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The card is added only after inflate returns, so parent must be non-null when
        // attachToParent is true.
        ElementCardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static ElementCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached, so a null parent leaves the root without layout params from a
        // parent.
        View root = inflater.inflate(R.layout.item_add_or_replace_element, parent, false);

        int id;

        id = R.id.cardview_add_or_replace_exercise;
        MaterialCardView cardviewAddOrReplaceExercise =
                (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (cardviewAddOrReplaceExercise == null) {
            throw missingId(root, id);
        }

        id = R.id.frame_replace_unit_element;
        // The frame is kept as a plain View without a cast, so any view type with this ID is
        // accepted.
        View frameReplaceUnitElement = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (frameReplaceUnitElement == null) {
            throw missingId(root, id);
        }

        id = R.id.guideline;
        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (guideline == null) {
            throw missingId(root, id);
        }

        id = R.id.iv_add_or_replace_element;
        ImageView ivAddOrReplace =
                (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (ivAddOrReplace == null) {
            throw missingId(root, id);
        }

        id = R.id.switch_add_or_replace_element;
        SwitchCompat switchAddOrReplace =
                (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (switchAddOrReplace == null) {
            throw missingId(root, id);
        }

        id = R.id.tv_add_or_replace_element;
        TextView tvAddOrReplace =
                (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (tvAddOrReplace == null) {
            throw missingId(root, id);
        }

        // Resolves to the CoordinatorLayout constructor, which sets variant 2. The card goes to
        // sideContainer, the frame to extraView, the guideline to contentView, the switch to
        // labelView and the text to titleText.
        return new ElementCardBinding(
                (CoordinatorLayout) root,
                cardviewAddOrReplaceExercise,
                frameReplaceUnitElement,
                guideline,
                ivAddOrReplace,
                switchAddOrReplace,
                tvAddOrReplace
        );
    }

    private static NullPointerException missingId(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        // Variants 2 and 4, and any other value given to the general constructor, go to
        // getRootCoordinator, so their root must be a CoordinatorLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 3:
                return (FrameLayout) this.root;
            default:
                return getRootCoordinator();
        }
    }

    public CoordinatorLayout getRootCoordinator() {
        // The cast holds for variants 2 and 4, and fails for the ConstraintLayout and FrameLayout
        // roots of variants 0 and 3.
        return (CoordinatorLayout) this.root;
    }
}
