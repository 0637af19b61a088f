/*
 * Binds two layouts into a root, a guideline slot, a list slot and an optional title.
 * inflateTimetable builds fragment_elbemex over a FrameLayout (variant 1), and inflate builds
 * fragment_launch over a ConstraintLayout (variant 4). Unlike the other bindings, both factories
 * use plain findViewById without checks, so a missing id leaves a null field instead of throwing.
 * getRoot picks the cast by variant.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;

import androidx.viewbinding.ViewBinding;

public final class GuidelineRecyclerBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;

    public final ViewGroup rootView;

    /**
     * Holds the Guideline in variant 4 and the loading view in variant 1.
     */
    public final View guideline;

    public final View recyclerView;

    /**
     * An Object that is null in variant 1 and the TextView in variant 4.
     */
    public final Object titleText;

    /**
     * Note the order: titleText comes before recyclerView here but after it in the
     * ConstraintLayout constructor.
     */
    public GuidelineRecyclerBinding(
            ViewGroup rootView,
            View guideline,
            Object titleText,
            View recyclerView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Variants 0, 2 and 4 use the ConstraintLayout cast, variant 3 casts to RelativeLayout,
        // and 1 or any other value uses the FrameLayout cast.
        switch (variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getFrameLayoutRoot();
            case 2:
                return getConstraintLayoutRoot();
            case 3:
                return (RelativeLayout) rootView;
            case 4:
                return getConstraintLayoutRoot();
            default:
                return getFrameLayoutRoot();
        }
    }

    public final FrameLayout getFrameLayoutRoot() {
        switch (variant) {
            case 1:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public GuidelineRecyclerBinding(
            ConstraintLayout rootView,
            Guideline guideline,
            RecyclerView recyclerView,
            TextView titleText
    ) {
        // The variant is fixed at 4, so getRoot expects a ConstraintLayout root.
        this.variant = 4;
        this.rootView = rootView;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** The timetable's layout (fragment_elbemex), the FrameLayout form: its loading view and list. */
    public static GuidelineRecyclerBinding inflateTimetable(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params until the caller adds it
        // somewhere.
        View root = inflater.inflate(R.layout.fragment_elbemex, null, false);
        // The loading view takes the guideline slot and no title is supplied. Neither lookup is
        // null-checked, and a loading_view of another class is still accepted because the slot is
        // a plain View.
        return new GuidelineRecyclerBinding(
                (FrameLayout) root,
                root.findViewById(R.id.loading_view),
                null,
                (RecyclerView) root.findViewById(R.id.recycler_view_elbemex),
                1
        );
    }

    /** The launch screen's layout (fragment_launch), the ConstraintLayout form. */
    public static GuidelineRecyclerBinding inflate(LayoutInflater inflater) {
        // Each lookup may return null; the casts pass null through, so a missing id only shows up
        // later, when the field is used.
        View root = inflater.inflate(R.layout.fragment_launch, null, false);
        return new GuidelineRecyclerBinding(
                (ConstraintLayout) root,
                (Guideline) root.findViewById(R.id.guideline),
                (RecyclerView) root.findViewById(R.id.recyclerView),
                (TextView) root.findViewById(R.id.titleText)
        );
    }

}
