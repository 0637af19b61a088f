/*
 * Holds the views of an inflated layout in generic slots, with an int variant that records which
 * layout filled them and so which container class the root is. inflate builds the
 * content_add_new_element case: it inflates without attaching, finds the add button and its text
 * by id, and returns a variant 0 binding. If an id is not found, its resource name goes into a
 * thrown NullPointerException. getRoot and every as... accessor cast the same rootView field, so
 * the variant has to match the root's real class or the cast throws ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.fitnessone.R;

public final class AddElementBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Declared as Object so the slot accepts any value; getAddButton casts actionView back to View
     * when it reads it.
     */
    public final Object container;
    public final View titleView;
    public final Object actionView;

    /**
     * Generic constructor; the caller picks the variant and must keep it consistent with
     * rootView's class. titleView is the third argument here but the fourth in the Object-typed
     * overload, so the argument order depends on which overload is chosen.
     */
    public AddElementBinding(ViewGroup rootView, View container, TextView titleView, View actionView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.actionView = actionView;
    }

    /**
     * The view is inflated with attachToRoot false, so parent only supplies layout params and the
     * caller attaches the view later.
     */
    public static AddElementBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.content_add_new_element, parent, false);
        int id;
        // Each lookup assigns id before searching, so when a break leaves the block, id holds the
        // one that was missing and the code after the block names it.
        missingId: {
            id = R.id.btn_add_new_element;
            FloatingActionButton mBtnAddNewElement = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
            if (mBtnAddNewElement == null) {break missingId;}

            // The cast runs only after the first lookup succeeds; a root of another class fails
            // here with ClassCastException instead of the missing-id error.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;

            id = R.id.tv_add_new_element;
            TextView mTvAddNewElement = (TextView) ViewBindings.findChildViewById(root, id);
            if (mTvAddNewElement == null) {break missingId;}
            // This resolves to the four-argument ConstraintLayout overload, which fixes variant at
            // 0 and stores the root both as rootView and as container.
            return new AddElementBinding(constraintLayout,mBtnAddNewElement,constraintLayout,mTvAddNewElement);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and 7 map to ConstraintLayout, 2 and 6 to CoordinatorLayout, 4 and 8 to
        // LinearLayout, and 3, 5, 9, 10 and any other value to FrameLayout. Example: a binding
        // from inflate has variant 0, so this returns rootView cast to ConstraintLayout.
        switch (variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asCoordinatorLayout();
            case 3:
                return asFrameLayout();
            case 4:
                return asLinearLayout();
            case 5:
                return asFrameLayout();
            case 6:
                return asCoordinatorLayout();
            case 7:
                return asConstraintLayout();
            case 8:
                return asLinearLayout();
            case 9:
                return asFrameLayout();
            case 10:
                return asFrameLayout();
            default:
                return asFrameLayout();
        }
    }

    public final FrameLayout asFrameLayout() {
        // Every branch casts the same field, so the switch only records which variants expect a
        // FrameLayout root, such as variant 5 from the TextView constructor.
        switch (variant) {
            case 3:
                return (FrameLayout) rootView;
            case 5:
                return (FrameLayout) rootView;
            case 9:
                return (FrameLayout) rootView;
            case 10:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public final LinearLayout asLinearLayout() {
        switch (variant) {
            case 4:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /** The root as the ConstraintLayout the holders hand to RecyclerView. */
    public final ConstraintLayout getConstraintLayout() {
        return asConstraintLayout();
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public final CoordinatorLayout asCoordinatorLayout() {
        switch (variant) {
            case 2:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Object-typed overload: container and actionView may hold any value, and titleView comes
     * fourth rather than third.
     */
    public AddElementBinding(ViewGroup rootView, Object container, Object actionView, View titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = container;
        this.actionView = actionView;
        this.titleView = titleView;
    }

    /**
     * Fixes variant 5, whose root getRoot reaches through asFrameLayout; all three slots hold
     * TextViews.
     */
    public AddElementBinding(FrameLayout rootView, TextView titleView, TextView container, TextView actionView) {
        variant = 5;
        this.rootView = rootView;
        this.titleView = titleView;
        this.container = container;
        this.actionView = actionView;
    }

    /**
     * Fixes variant 0, the content_add_new_element shape that inflate builds and that getAddButton
     * and getTextAdd read back.
     */
    public AddElementBinding(
            ConstraintLayout rootView,
            FloatingActionButton actionView,
            ConstraintLayout container,
            TextView titleView) {
        variant = 0;
        this.rootView = rootView;
        this.actionView = actionView;
        this.container = container;
        this.titleView = titleView;
    }

    /** Variant 0 (content_add_new_element): the add button. */
    public final View getAddButton() {
        return (View) actionView;
    }

    /** Variant 0 (content_add_new_element): the text beside the add button. */
    public final TextView getTextAdd() {
        return (TextView) titleView;
    }
}
