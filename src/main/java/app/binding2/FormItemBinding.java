/*
 * Wraps several small layouts in three generic slots, primaryView, secondaryView and linearLayout,
 * whose contents depend on the variant. Each factory inflates or receives its layout, looks up two
 * required ids in order, and returns a binding. Its variant tells getRoot which slot holds the
 * root and what class to cast it to: primaryView for the ConstraintLayout variants 0, 1 and 6, and
 * linearLayout for the LinearLayout variant 4. A missing id ends in a NullPointerException
 * carrying that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

public final class FormItemBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    /**
     * Holds the root in the ConstraintLayout variants and the first child view in variant 4.
     */
    public final View primaryView;
    public final View secondaryView;
    /**
     * Object so it can take the root (variant 4) or a child view (variants 0, 1 and 6); getRoot
     * reads it only for variant 4.
     */
    public final Object linearLayout;

    /**
     * Generic constructor taking the root first, in primaryView, then the two child views and the
     * variant.
     */
    public FormItemBinding(ViewGroup primaryView, View secondaryView, Object linearLayout, int variant) {
        this.variant = variant;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.linearLayout = linearLayout;
    }

    /**
     * Inflates the dynamic form component without attaching it. The question title goes in
     * secondaryView, the answers container in linearLayout and the root in primaryView, with
     * variant 0.
     */
    public static FormItemBinding inflateDynamicForm(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.component_form_dinamyc, parent, false);
        int id;
        missingId: {
            id = R.id.item_form_title;
            AppCompatTextView itemFormTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (itemFormTitle == null) {break missingId;}

            id = R.id.layout_dynamic_form;
            LinearLayout layoutDynamicForm = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (layoutDynamicForm == null) {break missingId;}
            return new FormItemBinding((ConstraintLayout) root, itemFormTitle, layoutDynamicForm, 0);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes are not turned into
     * LayoutParams; the caller gets a detached LinearLayout.
     */
    public static FormItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_row_double_header, null, false);
        int id;
        missingId: {
            id = R.id.tv_column_header_1;
            android.widget.TextView tvColumnHeader1 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (tvColumnHeader1 == null) {break missingId;}

            id = R.id.tv_column_header_2;
            android.widget.TextView tvColumnHeader2 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (tvColumnHeader2 == null) {break missingId;}
            // Two TextViews select the three-argument overload: root in linearLayout, header 1 in
            // primaryView, header 2 in secondaryView, variant 4.
            return new FormItemBinding((android.widget.LinearLayout) root,tvColumnHeader1,tvColumnHeader2);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static FormItemBinding inflateCheckSelector(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_check_selector, parent, false);
        int id;
        missingId: {
            id = R.id.cb_selector;
            CheckBox cbSelector = (CheckBox) ViewBindings.findChildViewById(root, id);
            if (cbSelector == null) {break missingId;}

            id = R.id.tv_direction_selector;
            TextView tvDirectionSelector = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDirectionSelector == null) {break missingId;}
            // The checkbox goes in secondaryView and the direction text in linearLayout, whatever
            // that slot's name suggests; variant 1.
            return new FormItemBinding((ConstraintLayout) root, cbSelector, tvDirectionSelector, 1);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Example: inflateCheckSelector's variant 1 goes through getConstraintLayout to
        // primaryView, while a variant 4 binding returns linearLayout, the slot that holds its
        // root.
        switch (variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return (FrameLayout) primaryView;
            case 3:
                return (CoordinatorLayout) primaryView;
            case 4:
                return (LinearLayout) linearLayout;
            case 5:
                return (RelativeLayout) primaryView;
            default:
                return getConstraintLayout();
        }
    }

    /**
     * Variant 0 (component_form_dinamyc): the container the question's answers are added to.
     */
    public final LinearLayout getLayoutDynamicForm() {
        return (LinearLayout) linearLayout;
    }

    /**
     * Variant 0 (component_form_dinamyc): the question's text.
     */
    public final TextView getQuestionText() {
        return (TextView) secondaryView;
    }

    public final ConstraintLayout getConstraintLayout() {
        // All branches cast primaryView, so it must be a ConstraintLayout whenever this is called.
        switch (variant) {
            case 0:
                return (ConstraintLayout) primaryView;
            case 1:
                return (ConstraintLayout) primaryView;
            default:
                return (ConstraintLayout) primaryView;
        }
    }

    /**
     * Variant 4 overload with two TextViews, used by inflate.
     */
    public FormItemBinding(
            android.widget.LinearLayout linearLayout,
            android.widget.TextView primaryView,
            android.widget.TextView secondaryView) {
        variant = 4;
        this.linearLayout = linearLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Binds item_date_my_reservation as variant 4: the LinearLayout root in linearLayout, the date
     * header in primaryView and the container of that day's reservations in secondaryView.
     */
    public static FormItemBinding bind(View root) {
        // Nested ifs take the place of a labelled block. Because id is reassigned before the
        // second lookup, the exception always names whichever lookup failed.
        int id = R.id.tv_date_my_reservation;
        TextView tvDateMyReservation = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvDateMyReservation != null) {
            id = R.id.ly_my_reservations_of_date;
            LinearLayout lyMyReservationsOfDate = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (lyMyReservationsOfDate != null) {
                return new FormItemBinding((LinearLayout) root, tvDateMyReservation, lyMyReservationsOfDate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Variant 4 with a container in secondaryView (item_date_my_reservation).
     */
    public FormItemBinding(LinearLayout linearLayout, TextView primaryView, LinearLayout secondaryView) {
        variant = 4;
        this.linearLayout = linearLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Variant 6 stores its root in primaryView like variants 0 and 1, so getRoot's default reaches
     * it through getConstraintLayout.
     */
    public FormItemBinding(ConstraintLayout primaryView, LinearLayout linearLayout, TextView secondaryView) {
        variant = 6;
        this.primaryView = primaryView;
        this.linearLayout = linearLayout;
        this.secondaryView = secondaryView;
    }
}
