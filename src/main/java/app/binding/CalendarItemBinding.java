package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnerix.calendaritem.CalendarWeekSelector;

import app.ui.binding.ScreenContainerBinding;

/**
 * One type serves three layouts. variant records which constructor ran, and getRoot() and
 * getRootLayout() use it for the root cast.
 */
public final class CalendarItemBinding implements androidx.viewbinding.ViewBinding {
    /** Which of the three layouts this binding was created for (0, 1 or 2). */
    public final int variant;
    public final ViewGroup rootView;
    public final View dayDividerLeftView;
    public final View hasSessionStatusImageView;
    public final TextView dayInfoView;
    public final Object dayDividerRightView;
    public final TextView tvDate;
    public final TextView tvNameDay;

    /**
     * Sets variant to 1, with a ConstraintLayout root.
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
     * Sets variant to 0, also with a ConstraintLayout root.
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
     * Sets variant to 2, with a RelativeLayout root and a nested ScreenContainerBinding.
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

    @Override
    public final View getRoot() {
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
     * Casts to ConstraintLayout for every variant. Call it only for variants 0 and 1, because
     * variant 2 holds a RelativeLayout and the cast would throw ClassCastException.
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
