/*
 * Binds one of two item layouts into a single type, whose variant field records which constructor
 * ran and so which classes the shared fields hold. bind builds variant 1 from a FrameLayout root.
 * It first resolves two included button layouts and wraps each in its own nested binding, then
 * checks the remaining children by ID. It throws NullPointerException naming the first ID not
 * found. getRoot and a cast rootView back to the root type of the variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import app.binding2.BookingFavoritesBinding;
import app.binding2.FormItemBinding;

/**
 * Fields typed Object, View or ViewGroup hold different classes per variant, so callers need
 * variant before casting them.
 */
public final class ExerciseItemBinding implements androidx.viewbinding.ViewBinding {
    /** Which of the two layouts this binding was created for (0 or 1). */
    public final int variant;
    public final ViewGroup rootView;
    /**
     * CardView in variant 0, BookingFavoritesBinding (not a View) in variant 1; showDetailsItem
     * follows the same split with FormItemBinding.
     */
    public final Object actionItem;
    public final Object showDetailsItem;
    /**
     * Variant 0 stores a HeaderDoubleText here, which the field type shows is a FrameLayout.
     */
    public final FrameLayout statusFrame;
    /**
     * ProgressBar in variant 0, ShapeableImageView in variant 1.
     */
    public final View previewImage;
    public final AppCompatImageView previewShape;
    /**
     * ToolbarComponent in variant 0, LinearLayout in variant 1.
     */
    public final ViewGroup colorLayout;
    public final TextView titleText;
    public final TextView infoText;
    public final TextView typeTitleText;

    /**
     * Variant 0: previewShape comes before previewImage in this parameter list, the reverse of the
     * variant 1 constructor, so positional calls must follow each order.
     */
    public ExerciseItemBinding(
        ConstraintLayout rootView,
        CardView actionItem,
        CardView showDetailsItem,
        HeaderDoubleText statusFrame,
        AppCompatImageView previewShape,
        ProgressBar previewImage,
        ToolbarComponent colorLayout,
        TextView titleText,
        TextView infoText,
        TextView typeTitleText) {
        this.variant = 0;
        this.rootView = rootView;
        this.actionItem = actionItem;
        this.showDetailsItem = showDetailsItem;
        this.statusFrame = statusFrame;
        this.previewShape = previewShape;
        this.previewImage = previewImage;
        this.colorLayout = colorLayout;
        this.titleText = titleText;
        this.infoText = infoText;
        this.typeTitleText = typeTitleText;
    }

    /**
     * Variant 1, the form bind produces; nothing here checks for null.
     */
    public ExerciseItemBinding(
        FrameLayout rootView,
        BookingFavoritesBinding actionItem,
        FormItemBinding showDetailsItem,
        FrameLayout statusFrame,
        ShapeableImageView previewImage,
        AppCompatImageView previewShape,
        LinearLayout colorLayout,
        TextView titleText,
        TextView infoText,
        TextView typeTitleText) {
        this.variant = 1;
        this.rootView = rootView;
        this.actionItem = actionItem;
        this.showDetailsItem = showDetailsItem;
        this.statusFrame = statusFrame;
        this.previewImage = previewImage;
        this.previewShape = previewShape;
        this.colorLayout = colorLayout;
        this.titleText = titleText;
        this.infoText = infoText;
        this.typeTitleText = typeTitleText;
    }

    @Override
    public final View getRoot() {
        return a();
    }

    /**
     * Casts rootView by variant: 0 gives a ConstraintLayout, and any other value gives a
     * FrameLayout.
     */
    public final View a() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public static ExerciseItemBinding bind(View rootView) {
        int id;
        // id is set before every lookup so the break path can name the view that was missing.
        missingId: {
            id = R.id.btn_exercise_actions;
            View btnExerciseActions = ViewBindings.findChildViewById(rootView, id);
            if (btnExerciseActions == null) {
                break missingId;
            }
            // Searched inside the included button rather than from the root, because both included
            // buttons carry a child with this same ID. A miss here throws at once, using the
            // included view's resources, instead of breaking out.
            id = R.id.cardview_item_option;
            MaterialCardView actionItem = ViewBindings.findChildViewById(btnExerciseActions, id);
            if (actionItem == null) {
                String resourceName = btnExerciseActions.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            id = R.id.iv_icon_option;
            AppCompatImageView ivIconOption = ViewBindings.findChildViewById(btnExerciseActions, id);
            if (ivIconOption == null) {
                String resourceName = btnExerciseActions.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // btn_exercise_actions must be a FrameLayout for this cast; the two children found and
            // 1 go into the nested binding that becomes actionItem.
            BookingFavoritesBinding actionItemBinding = new BookingFavoritesBinding((FrameLayout) btnExerciseActions,
                actionItem, ivIconOption, 1);
            id = R.id.btn_show_details;
            View btnShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDetails == null) {
                break missingId;
            }
            id = R.id.cardview_item_option;
            MaterialCardView showDetailsItem = ViewBindings.findChildViewById(btnShowDetails, id);
            if (showDetailsItem == null) {
                String resourceName = btnShowDetails.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            id = R.id.tv_name_option;
            TextView tvNameOption = ViewBindings.findChildViewById(btnShowDetails, id);
            if (tvNameOption == null) {
                String resourceName = btnShowDetails.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Same pattern for the second include, with 2 as the last argument; the result becomes
            // showDetailsItem.
            FormItemBinding showDetailsItemBinding = new FormItemBinding((FrameLayout) btnShowDetails, showDetailsItem,
                tvNameOption, 2);
            id = R.id.frame_status_exercise;
            FrameLayout statusFrame = ViewBindings.findChildViewById(rootView, id);
            if (statusFrame == null) {
                break missingId;
            }
            // guideline2, and materialCardView2 below, must exist for the bind to succeed but are
            // not kept in the binding.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.image_preview_exercise;
            ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.iv_status_exercise;
            AppCompatImageView previewShape = ViewBindings.findChildViewById(rootView, id);
            if (previewShape == null) {
                break missingId;
            }
            id = R.id.ly_execution_detail_color;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }
            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }
            // titleText is bound to tv_info_training_exercise, infoText to tv_title_execution_type
            // and typeTitleText to tv_title_training_exercise.
            id = R.id.tv_info_training_exercise;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_title_execution_type;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.tv_title_training_exercise;
            TextView typeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (typeTitleText == null) {
                break missingId;
            }
            // rootView must be a FrameLayout here, matching variant 1.
            return new ExerciseItemBinding((FrameLayout) rootView, actionItemBinding, showDetailsItemBinding, statusFrame,
                previewImage, previewShape, colorLayout, titleText, infoText, typeTitleText);
        }
        // Only top-level lookups arrive here, because misses inside the two includes have already
        // thrown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
