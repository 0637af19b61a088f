/*
 * Binds the week selector's header views and its seven day items from an inflated root. bind
 * checks the five header views first and then the day items in array order. It collects the days
 * into an array and hands it to the constructor, which spreads the array over one field per day.
 * Any absent view ends bind with an exception naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.ItemDaySelector;

/**
 * Binding of the week selector with day items (component_calendar_week_selector): the header with
 * both arrows, the date text and the calendar icon, and the seven day items.
 */
public final class CalendarWeekSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout lyHeaderSelector;
    public final ImageView ivLeftArrow;
    public final ImageView ivRightArrow;
    public final ImageView ivCalendar;
    public final TextView tvSelectedDateText;
    public final ItemDaySelector itemDay1;
    public final ItemDaySelector itemDay2;
    public final ItemDaySelector itemDay3;
    public final ItemDaySelector itemDay4;
    public final ItemDaySelector itemDay5;
    public final ItemDaySelector itemDay6;
    public final ItemDaySelector itemDay7;

    /**
     * days must hold at least seven items: index 0 becomes itemDay1 and index 6 becomes itemDay7.
     * A shorter array fails with an ArrayIndexOutOfBoundsException.
     */
    private CalendarWeekSelectorBinding(LinearLayout rootView, LinearLayout lyHeaderSelector,
                                        ImageView ivLeftArrow, ImageView ivRightArrow, ImageView ivCalendar,
                                        TextView tvSelectedDateText, ItemDaySelector[] days) {
        this.rootView = rootView;
        this.lyHeaderSelector = lyHeaderSelector;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.ivCalendar = ivCalendar;
        this.tvSelectedDateText = tvSelectedDateText;
        this.itemDay1 = days[0];
        this.itemDay2 = days[1];
        this.itemDay3 = days[2];
        this.itemDay4 = days[3];
        this.itemDay5 = days[4];
        this.itemDay6 = days[5];
        this.itemDay7 = days[6];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated against parent for its layout parameters. It is added only when
     * attachToParent is true, which requires parent to be non-null.
     */
    public static CalendarWeekSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_calendar_week_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarWeekSelectorBinding bind(View root) {
        // The order of these ids fixes the day order: dayIds[0] is looked up into days[0] and ends
        // up as itemDay1.
        int[] dayIds = {R.id.item_day_1, R.id.item_day_2, R.id.item_day_3, R.id.item_day_4,
                R.id.item_day_5, R.id.item_day_6, R.id.item_day_7};
        int id;
        missingId: {
            id = R.id.ly_header_selector;
            LinearLayout header = ViewBindings.findChildViewById(root, id);
            if (header == null) break missingId;
            id = R.id.iv_left_arrow;
            ImageView left = ViewBindings.findChildViewById(root, id);
            if (left == null) break missingId;
            id = R.id.iv_right_arrow;
            ImageView right = ViewBindings.findChildViewById(root, id);
            if (right == null) break missingId;
            id = R.id.iv_calendar;
            ImageView calendar = ViewBindings.findChildViewById(root, id);
            if (calendar == null) break missingId;
            id = R.id.tv_selected_date_text;
            TextView date = ViewBindings.findChildViewById(root, id);
            if (date == null) break missingId;
            // Sizing the array from dayIds keeps the lookups and the array in step; the
            // constructor still reads exactly seven entries.
            ItemDaySelector[] days = new ItemDaySelector[dayIds.length];
            for (int i = 0; i < dayIds.length; i++) {
                // id is updated before each day lookup so that a break names that day. For
                // example, if item_day_1 to item_day_3 are found and item_day_4 is not, the loop
                // breaks at i = 3 with id = R.id.item_day_4.
                id = dayIds[i];
                days[i] = ViewBindings.findChildViewById(root, id);
                if (days[i] == null) break missingId;
            }
            return new CalendarWeekSelectorBinding((LinearLayout) root, header, left, right, calendar, date, days);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
