/*
 * Stores the views of several option and list layouts as a root, an Object content slot and three
 * View slots, with variant choosing how getRoot casts the root. bind wraps an inflated diary item
 * card (variant 3), and inflate builds item_option_main_center with no parent (variant 1).
 * inflateCircuitExercise builds a circuit exercise row and binds its nested exercise item into
 * content (variant 5). Each factory checks its ids one by one and throws with the resource name of
 * the first one missing. getImage and getLabel read the slots the way the variant 4 questionnaire
 * list fills them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ExerciseItemBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class OptionCardBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Object because it holds a View in some variants and an ExerciseItemBinding in variant 5.
     */
    public final Object content;
    public final View ivCenterIconOption;
    public final View ivCenterPhotoOption;
    public final View tvCenterOptionMain;

    /**
     * Takes a view that is already inflated; its root must be a MaterialCardView.
     */
    public static OptionCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.guideline4;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {break missingId;}

            id = R.id.iv_diary_item_basic_diary_image;
            AppCompatImageView ivDiaryImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDiaryImage == null) {break missingId;}

            id = R.id.tv_diary_item_basic_diary_subtitle;
            TextView tvDiarySubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiarySubtitle == null) {break missingId;}

            id = R.id.tv_diary_item_basic_diary_title;
            TextView tvDiaryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryTitle == null) {break missingId;}
            // Slot order: guideline in content, then image, subtitle and title in the three View
            // slots. Variant 3 makes getRoot return the MaterialCardView.
            return new OptionCardBinding((MaterialCardView) rootView, guideline, ivDiaryImage, tvDiarySubtitle, tvDiaryTitle, 3);
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static OptionCardBinding inflate(LayoutInflater inflater) {
        // With a null parent, no LayoutParams are generated from the root's layout_ attributes
        // until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.item_option_main_center, null, false);
        androidx.constraintlayout.widget.ConstraintLayout castRootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        int id;
        missingId: {
            id = R.id.iv_center_icon_option;
            androidx.appcompat.widget.AppCompatImageView ivCenterIconOption = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivCenterIconOption == null) {break missingId;}

            id = R.id.iv_center_photo_option;
            com.google.android.material.imageview.ShapeableImageView ivCenterPhotoOption = (com.google.android.material.imageview.ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivCenterPhotoOption == null) {break missingId;}

            id = R.id.tv_center_option_main;
            android.widget.TextView tvCenterOptionMain = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvCenterOptionMain == null) {break missingId;}
            // The root is passed twice, as rootView and as content, with variant 1.
            return new OptionCardBinding(castRootView,castRootView,ivCenterIconOption,ivCenterPhotoOption,tvCenterOptionMain,1);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static OptionCardBinding inflateCircuitExercise(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_unit_circuit_training_exercise, parent, false);
        int id;
        missingId: {
            id = R.id.item_training_exercise;
            View itemTrainingExercise = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (itemTrainingExercise == null) {break missingId;}
            // The included item is bound through ExerciseItemBinding.bind as soon as it is found,
            // before the remaining ids are checked.
            ExerciseItemBinding exerciseItem = ExerciseItemBinding.bind(itemTrainingExercise);

            id = R.id.iv_link_circuit;
            AppCompatImageView ivLinkCircuit = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivLinkCircuit == null) {break missingId;}

            id = R.id.tv_name_circuit;
            TextView tvNameCircuit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvNameCircuit == null) {break missingId;}

            id = R.id.view_line;
            View viewLine = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewLine == null) {break missingId;}
            // content gets the nested binding instead of a View; variant 5 falls to getRoot's
            // default, a ConstraintLayout.
            return new OptionCardBinding((ConstraintLayout) root, exerciseItem, ivLinkCircuit, tvNameCircuit, viewLine, 5);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1, 2 and any unlisted value cast to ConstraintLayout, 3 to MaterialCardView
        // and 4 to NestedScrollView. Example: a binding from bind (variant 3) returns the card,
        // while one from inflateCircuitExercise (variant 5) returns the ConstraintLayout.
        switch (variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return (MaterialCardView) rootView;
            case 4:
                return (NestedScrollView) rootView;
            default:
                return asConstraintLayout();
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        // Every branch casts rootView, so callers need a variant whose root really is a
        // ConstraintLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 4, the questionnaire list (fragment_select_questionnaires): the loading frame goes in
     * content, the header, progress bar and list in the three View slots.
     */
    public OptionCardBinding(NestedScrollView rootView, FrameLayout frameLoading, HeaderAssistant headerAssistant,
                             ProgressBar progressBarLoading, RecyclerView rvSelectQuestionnaires) {
        // Delegates with variant 4 so that getRoot returns the NestedScrollView.
        this(rootView, frameLoading, headerAssistant, progressBarLoading, rvSelectQuestionnaires, 4);
    }

    /**
     * Variant 4's header.
     */
    public HeaderAssistant getImage() {
        // Casts ivCenterIconOption, which holds the HeaderAssistant in variant 4.
        return (HeaderAssistant) ivCenterIconOption;
    }

    /**
     * Variant 4's list.
     */
    public RecyclerView getLabel() {
        // Casts tvCenterOptionMain, which holds the RecyclerView in variant 4.
        return (RecyclerView) tvCenterOptionMain;
    }

    /**
     * Every factory and the variant 4 constructor pass through this one, which stores its
     * arguments as given.
     */
    public OptionCardBinding(
            ViewGroup rootView,
            Object content,
            View ivCenterIconOption,
            View ivCenterPhotoOption,
            View tvCenterOptionMain,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.content = content;
        this.ivCenterIconOption = ivCenterIconOption;
        this.ivCenterPhotoOption = ivCenterPhotoOption;
        this.tvCenterOptionMain = tvCenterOptionMain;
    }
}
