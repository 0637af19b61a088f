/*
 * Holds the month selector's arrow, calendar, date text and loading bar views under a ViewBinding,
 * despite the word adapter in its name. There is no inflate, so bind needs a root that is already
 * inflated. bind searches five children in order and throws naming the first id it misses;
 * otherwise it wraps them all.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the month selector (component_week_selector): both arrows, the date text, the
 * calendar icon and the loading bar.
 */
public final class DayGridAdapter implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivLeftArrow;
    public final ImageView ivRightArrow;
    public final ImageView ivCalendar;
    public final TextView tvSelectedDateText;
    public final ProgressBar progressBarLoading;

    /**
     * The constructor is private, so only bind creates instances, and only after each child view
     * has been found.
     */
    private DayGridAdapter(LinearLayout rootView, ImageView ivLeftArrow, ImageView ivRightArrow,
                                ImageView ivCalendar, TextView tvSelectedDateText, ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.ivCalendar = ivCalendar;
        this.tvSelectedDateText = tvSelectedDateText;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DayGridAdapter bind(View root) {
        // id is assigned before each lookup, and it is read after the block only when a break
        // happened.
        int id;
        missingId: {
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
            // The loading bar is checked last; if it alone is absent, the four views found before
            // it are discarded along with the exception.
            id = R.id.progress_bar_loading;
            ProgressBar loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) break missingId;
            // The cast requires a LinearLayout root, the type getRoot exposes.
            return new DayGridAdapter((LinearLayout) root, left, right, calendar, date, loading);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
