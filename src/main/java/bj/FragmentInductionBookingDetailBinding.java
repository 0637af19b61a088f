/*
 * Binds the induction booking detail screen after checking that all eight required views exist
 * under the root. The constructor stores four of those views once under their layout-derived names
 * and again under short aliases, so both names refer to the same object and either may be used.
 * Inflation goes through bind, which stops at the first view it cannot find and names it in a
 * NullPointerException.
 */
package bj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_induction_booking_detail: the induction task's header and texts, the week
 * calendar for picking a day, and the list of bookable or booked slots with its loading and empty
 * views. The listeners and the dispatcher read the list, progress, empty view and action text under
 * the shorter names below.
 */
public final class FragmentInductionBookingDetailBinding implements ViewBinding {
    /**
     * Private; getRoot returns the CoordinatorLayout that bind cast the root to.
     */
    private final CoordinatorLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final HeaderDoubleText headerDoubleText;
    public final TextView tvInductionBookingDetailBodyText;
    public final AppCompatTextView tvInductionBookingDetailActionText;
    public final CalendarWeekSelector componentCalendarBookingDetail;
    public final RecyclerView rvBookingDetailList;
    public final TextView tvInductionBookingFrameNotData;
    public final ProgressBar progressBarLoading;
    /**
     * Same object as rvBookingDetailList: the aliases copy references, not views, so setting an
     * adapter or visibility through one shows through the other.
     */
    public final RecyclerView recyclerView;
    /**
     * Same ProgressBar as progressBarLoading.
     */
    public final ProgressBar progressBar;
    /**
     * Same TextView as tvInductionBookingFrameNotData, bound to
     * tv_induction_booking_frame_not_data.
     */
    public final TextView emptyView;
    /**
     * Same view as tvInductionBookingDetailActionText.
     */
    public final AppCompatTextView tvBookingAssigned;

    private FragmentInductionBookingDetailBinding(CoordinatorLayout rootView, ToolbarComponent toolbarComponent,
                                                  HeaderDoubleText headerDoubleText,
                                                  TextView tvInductionBookingDetailBodyText,
                                                  AppCompatTextView tvInductionBookingDetailActionText,
                                                  CalendarWeekSelector componentCalendarBookingDetail,
                                                  RecyclerView rvBookingDetailList,
                                                  TextView tvInductionBookingFrameNotData,
                                                  ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.headerDoubleText = headerDoubleText;
        this.tvInductionBookingDetailBodyText = tvInductionBookingDetailBodyText;
        this.tvInductionBookingDetailActionText = tvInductionBookingDetailActionText;
        this.componentCalendarBookingDetail = componentCalendarBookingDetail;
        this.rvBookingDetailList = rvBookingDetailList;
        this.tvInductionBookingFrameNotData = tvInductionBookingFrameNotData;
        this.progressBarLoading = progressBarLoading;
        // The alias assignments reuse the constructor's own arguments, so each pair of fields
        // always points at one view.
        this.recyclerView = rvBookingDetailList;
        this.progressBar = progressBarLoading;
        this.emptyView = tvInductionBookingFrameNotData;
        this.tvBookingAssigned = tvInductionBookingDetailActionText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container, and binds it
     * at once.
     */
    public static FragmentInductionBookingDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_induction_booking_detail, null, false));
    }

    public static FragmentInductionBookingDetailBinding bind(View root) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id of the first
        // view not found; if the calendar is absent, for example, the first four checks pass and
        // id is component_calendar_booking_detail at the throw.
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(root, id);
            if (toolbarComponent == null) break missingId;
            id = R.id.header_double_text;
            HeaderDoubleText headerDoubleText = ViewBindings.findChildViewById(root, id);
            if (headerDoubleText == null) break missingId;
            id = R.id.tv_induction_booking_detail_body_text;
            TextView bodyText = ViewBindings.findChildViewById(root, id);
            if (bodyText == null) break missingId;
            id = R.id.tv_induction_booking_detail_action_text;
            AppCompatTextView actionText = ViewBindings.findChildViewById(root, id);
            if (actionText == null) break missingId;
            id = R.id.component_calendar_booking_detail;
            CalendarWeekSelector calendar = ViewBindings.findChildViewById(root, id);
            if (calendar == null) break missingId;
            id = R.id.rv_booking_detail_list;
            RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list == null) break missingId;
            id = R.id.tv_induction_booking_frame_not_data;
            TextView notData = ViewBindings.findChildViewById(root, id);
            if (notData == null) break missingId;
            id = R.id.progressBar_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missingId;
            // Reached only with all eight views non-null; the root is cast to CoordinatorLayout.
            return new FragmentInductionBookingDetailBinding((CoordinatorLayout) root, toolbarComponent,
                    headerDoubleText, bodyText, actionText, calendar, list, notData, progressBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
