/*
 * Binds the month header of the workout calendar: a WeekSelector, the selected-date text, the
 * container for the day-letter row and the GridView of days. inflate inflates
 * content_workout_calendar_header detached, adds it to the parent only when asked and hands the
 * root to bind. bind resolves the four children in order and throws on the first absent one, so
 * the @NonNull fields hold for every binding it returns.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.WeekSelector;

/**
 * Binding for {@code content_workout_calendar_header.xml}, the month header of the workout calendar
 * list (CalendarWeekHolder): month selector, selected date, the day-letter row container and the
 * grid of days.
 */
public final class CalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final WeekSelector weekSelector;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final GridView grid;

    public CalendarBinding(@NonNull LinearLayout rootView, @NonNull WeekSelector weekSelector,
            @NonNull TextView dateText, @NonNull LinearLayout container, @NonNull GridView grid) {
        this.rootView = rootView;
        this.weekSelector = weekSelector;
        this.dateText = dateText;
        this.container = container;
        this.grid = grid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent carries no annotation and may be null when attachToParent is false. Inflating with
     * false and then calling addView keeps parent's layout parameters while letting the caller
     * decide whether to attach.
     */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_workout_calendar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it identifies the missing child. A
        // layout without grid_calendar_days passes the first three lookups and is reported by that
        // name.
        int id;
        missingId: {
            id = R.id.week_selector;
            WeekSelector weekSelector = ViewBindings.findChildViewById(rootView, id);
            if (weekSelector == null) {
                break missingId;
            }
            id = R.id.tv_calendar_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.ly_days_of_week;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.grid_calendar_days;
            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }
            return new CalendarBinding((LinearLayout) rootView, weekSelector, dateText, container, grid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
