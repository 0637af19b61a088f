/*
 * Wraps the views of one of three layouts in a single binding type, with variant telling which
 * constructor filled the shared fields and so what class each field really holds. The two
 * ConstraintLayout-rooted variants are only built through their constructors. bind builds variant
 * 2 by looking up each required child by ID and folding the search layout and its text box into a
 * nested ScreenContainerBinding. getRoot and getRootLayout cast rootView back to the type its
 * variant stored.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;

import app.ui.binding.ScreenContainerBinding;

/**
 * One type serves three layouts. variant records which constructor ran, and getRoot() and
 * getRootLayout() use it for the root cast.
 */
public final class CalendarItemBinding implements androidx.viewbinding.ViewBinding {
    /** Which of the three layouts this binding was created for (0, 1 or 2). */
    public final int variant;
    /**
     * ConstraintLayout for variants 0 and 1, RelativeLayout for variant 2; declared as ViewGroup
     * so all three constructors can share it.
     */
    public final ViewGroup rootView;
    public final View dayDividerLeftView;
    public final View hasSessionStatusImageView;
    public final TextView dayInfoView;
    /**
     * Typed Object because variant 2 stores a ScreenContainerBinding here, which is not a View;
     * variants 0 and 1 store a LinearLayout or a plain View, so callers must check variant before
     * casting.
     */
    public final Object dayDividerRightView;
    public final TextView tvDate;
    public final TextView tvNameDay;

    /**
     * Variant 1: stores the given views as they are, with no lookup and no null check.
     */
    public CalendarItemBinding(
        ConstraintLayout rootView,
        TextView tvDate,
        TextView tvNameDay,
        TextView dayDividerLeftView,
        LinearLayout dayDividerRightView,
        LinearLayout hasSessionStatusImageView,
        TextView dayInfoView) {
        this.variant = 1;
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvNameDay = tvNameDay;
        this.dayDividerLeftView = dayDividerLeftView;
        this.dayDividerRightView = dayDividerRightView;
        this.hasSessionStatusImageView = hasSessionStatusImageView;
        this.dayInfoView = dayInfoView;
    }

    /**
     * Variant 0: its parameter order differs from the other two constructors, so positional calls
     * must follow this exact sequence.
     */
    public CalendarItemBinding(
        ConstraintLayout rootView,
        View dayDividerLeftView,
        ShapeableImageView hasSessionStatusImageView,
        RadioButton dayInfoView,
        View dayDividerRightView,
        TextView tvDate,
        TextView tvNameDay) {
        this.variant = 0;
        this.rootView = rootView;
        this.dayDividerLeftView = dayDividerLeftView;
        this.hasSessionStatusImageView = hasSessionStatusImageView;
        this.dayInfoView = dayInfoView;
        this.dayDividerRightView = dayDividerRightView;
        this.tvDate = tvDate;
        this.tvNameDay = tvNameDay;
    }

    /**
     * Variant 2, the form that bind produces; nothing here checks the arguments.
     */
    public CalendarItemBinding(
        RelativeLayout rootView,
        CalendarWeekSelector dayDividerLeftView,
        ScreenContainerBinding dayDividerRightView,
        SwitchCompat hasSessionStatusImageView,
        TextView tvDate,
        TextView tvNameDay,
        TextView dayInfoView) {
        this.variant = 2;
        this.rootView = rootView;
        this.dayDividerLeftView = dayDividerLeftView;
        this.dayDividerRightView = dayDividerRightView;
        this.hasSessionStatusImageView = hasSessionStatusImageView;
        this.tvDate = tvDate;
        this.tvNameDay = tvNameDay;
        this.dayInfoView = dayInfoView;
    }

    /**
     * Binds layout_header_timetable (variant 2): the week selector, the search box, the favourites
     * switch with its label, the search label and the no-classes text.
     */
    public static CalendarItemBinding bind(View root) {
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id at the
        // first view that was not found and skips every later lookup.
        missingId: {
            id = R.id.calendar_week_selector_elbe_mex;
            CalendarWeekSelector weekSelector = ViewBindings.findChildViewById(root, id);
            if (weekSelector == null) break missingId;
            id = R.id.content_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(root, id);
            if (searchLayout == null) break missingId;
            id = R.id.et_search;
            EditText searchText = ViewBindings.findChildViewById(root, id);
            if (searchText == null) break missingId;
            id = R.id.switch_favorites;
            SwitchCompat favoritesSwitch = ViewBindings.findChildViewById(root, id);
            if (favoritesSwitch == null) break missingId;
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(root, id);
            if (tvDate == null) break missingId;
            id = R.id.tv_name_day;
            TextView tvNameDay = ViewBindings.findChildViewById(root, id);
            if (tvNameDay == null) break missingId;
            id = R.id.tv_not_data;
            TextView notData = ViewBindings.findChildViewById(root, id);
            if (notData == null) break missingId;
            // root must be a RelativeLayout or this cast throws ClassCastException; the search
            // layout and text box go into ScreenContainerBinding with null and 1 as its remaining
            // arguments, and that binding becomes dayDividerRightView.
            return new CalendarItemBinding((RelativeLayout) root, weekSelector,
                    new ScreenContainerBinding(searchLayout, searchText, null, 1), favoritesSwitch, tvDate, tvNameDay, notData);
        }
        // Reached only through a break, so the message gives the full resource name of the first
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 go through getRootLayout; any other value, including 2, casts rootView
        // to RelativeLayout.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Both branches cast to ConstraintLayout, so this is meant only for variants 0 and 1; with the
     * RelativeLayout root of variant 2 the cast throws ClassCastException.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
