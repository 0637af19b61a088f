/*
 * Holds one history row's views (delete button, guideline, and the date, hour and value texts)
 * exactly as passed to the public constructor. It has no inflate or bind, so the creator must find
 * the views itself, and nothing checks them for null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one weighing of the history (item_info_weiging_history): date, hour, value and the
 * delete button.
 */
public final class ItemInfoWeigingHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView deleteButton;
    public final Guideline guideline;
    public final TextView dateText;
    public final TextView hourText;
    public final TextView valueText;

    /**
     * Public so outside code can build a row binding directly; the argument order matches the
     * field order after the root.
     */
    public ItemInfoWeigingHistoryBinding(ConstraintLayout rootView, AppCompatImageView deleteButton, Guideline guideline,
                                         TextView dateText, TextView hourText, TextView valueText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.guideline = guideline;
        this.dateText = dateText;
        this.hourText = hourText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
