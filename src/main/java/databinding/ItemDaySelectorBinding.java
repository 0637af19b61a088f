/*
 * Wraps one day cell of the week selector so its owner can set the letter and number and show or
 * hide the indicator bar. inflate creates the cell, attaches it when asked and hands the root to
 * bind. bind returns a binding only when all three views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of one day of the week selector (item_day_selector): the weekday letter, the day number
 * and the bar under the selected day.
 */
public final class ItemDaySelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtLetterDay;
    public final TextView txtNumberDay;
    public final LinearLayout lyBarIndicator;

    private ItemDaySelectorBinding(LinearLayout rootView, TextView txtLetterDay, TextView txtNumberDay,
                                   LinearLayout lyBarIndicator) {
        this.rootView = rootView;
        this.txtLetterDay = txtLetterDay;
        this.txtNumberDay = txtNumberDay;
        this.lyBarIndicator = lyBarIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDaySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so root is the cell itself; when attachToParent is true, the
        // cell is added to parent as its last child.
        View root = inflater.inflate(R.layout.item_day_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDaySelectorBinding bind(View root) {
        int id;
        // Views are searched in the order letter, number, bar. id is set before each search, so on
        // a break it identifies the missing view for the message below.
        missingId: {
            id = R.id.txt_letter_day;
            TextView letter = ViewBindings.findChildViewById(root, id);
            if (letter == null) break missingId;
            id = R.id.txt_number_day;
            TextView number = ViewBindings.findChildViewById(root, id);
            if (number == null) break missingId;
            id = R.id.ly_bar_indicator;
            LinearLayout bar = ViewBindings.findChildViewById(root, id);
            if (bar == null) break missingId;
            return new ItemDaySelectorBinding((LinearLayout) root, letter, number, bar);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
