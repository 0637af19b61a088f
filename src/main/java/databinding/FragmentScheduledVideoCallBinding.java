/*
 * Exposes the fourteen required views of fragment_scheduled_video_call as final fields around a
 * FrameLayout root. inflate builds the tree without a parent and hands it to bind, which looks up
 * each ID in constructor order. bind stops at the first absent view and throws a
 * NullPointerException naming it. The binding is constructed only when every lookup succeeds, so
 * each field is non-null for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_scheduled_video_call (ScheduledVideoCallFragment): the details of a booked
 * video call and the button that cancels it or, ten minutes before, gives access to it.
 */
public final class FragmentScheduledVideoCallBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed root to FrameLayout, so a layout with another
     * root type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameLoading;
    /**
     * The SwipeRefreshLayout and the views below it are each found independently by ID, so bind
     * does not check how they are nested.
     */
    @NonNull
    public final SwipeRefreshLayout swipeScheduledVideocall;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final HeaderDoubleText headerDoubleText;
    /**
     * Declared as plain View, so this ID may sit on any view class; every other field's ID must be
     * on a view of the declared class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final View contentScheduledVideocallDescription;
    /**
     * The eight TextView fields in a row share one type, so the constructor cannot tell them apart
     * by type; bind must pass them in this order.
     */
    @NonNull
    public final TextView tvScheduledVideocallDescription;
    @NonNull
    public final TextView tvScheduledVideocallDate;
    @NonNull
    public final TextView tvScheduledVideocallHour;
    @NonNull
    public final TextView tvScheduledVideocallRoom;
    @NonNull
    public final TextView tvScheduledVideocallType;
    @NonNull
    public final TextView tvScheduledVideocallStaffName;
    @NonNull
    public final TextView tvScheduledVideocallDuration;
    @NonNull
    public final TextView tvScheduledVideocallInstructions;
    @NonNull
    public final Button btnCancelScheduledVideocallReserved;

    /**
     * Parameter order matches the fields and bind's lookups; swapping two TextView arguments
     * compiles but binds each field to the other's view.
     */
    private FragmentScheduledVideoCallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLoading,
            @NonNull SwipeRefreshLayout swipeScheduledVideocall, @NonNull ToolbarComponent toolbarComponent,
            @NonNull HeaderDoubleText headerDoubleText, @NonNull View contentScheduledVideocallDescription,
            @NonNull TextView tvScheduledVideocallDescription, @NonNull TextView tvScheduledVideocallDate,
            @NonNull TextView tvScheduledVideocallHour, @NonNull TextView tvScheduledVideocallRoom,
            @NonNull TextView tvScheduledVideocallType, @NonNull TextView tvScheduledVideocallStaffName,
            @NonNull TextView tvScheduledVideocallDuration, @NonNull TextView tvScheduledVideocallInstructions,
            @NonNull Button btnCancelScheduledVideocallReserved) {
        this.rootView = rootView;
        this.frameLoading = frameLoading;
        this.swipeScheduledVideocall = swipeScheduledVideocall;
        this.toolbarComponent = toolbarComponent;
        this.headerDoubleText = headerDoubleText;
        this.contentScheduledVideocallDescription = contentScheduledVideocallDescription;
        this.tvScheduledVideocallDescription = tvScheduledVideocallDescription;
        this.tvScheduledVideocallDate = tvScheduledVideocallDate;
        this.tvScheduledVideocallHour = tvScheduledVideocallHour;
        this.tvScheduledVideocallRoom = tvScheduledVideocallRoom;
        this.tvScheduledVideocallType = tvScheduledVideocallType;
        this.tvScheduledVideocallStaffName = tvScheduledVideocallStaffName;
        this.tvScheduledVideocallDuration = tvScheduledVideocallDuration;
        this.tvScheduledVideocallInstructions = tvScheduledVideocallInstructions;
        this.btnCancelScheduledVideocallReserved = btnCancelScheduledVideocallReserved;
    }

    @NonNull
    public static FragmentScheduledVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored and the root is not
        // attached; the caller adds it to a container.
        return bind(inflater.inflate(R.layout.fragment_scheduled_video_call, null, false));
    }

    @NonNull
    public static FragmentScheduledVideoCallBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so that, after a break, the exception names the
        // view that was not found.
        int id;
        missingId: {
            // The first absent ID ends the block: a layout missing both
            // tv_scheduled_videocall_room and the button reports only
            // package:id/tv_scheduled_videocall_room, since the room lookup runs before the
            // button's.
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.swipe_scheduled_videocall;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) break missingId;
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.header_double_text;
            HeaderDoubleText header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.content_scheduled_videocall_description;
            // No cast happens here because the target type is View, so a view of any class under
            // this ID passes.
            View contentDescription = ViewBindings.findChildViewById(rootView, id);
            if (contentDescription == null) break missingId;
            id = R.id.tv_scheduled_videocall_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.tv_scheduled_videocall_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) break missingId;
            id = R.id.tv_scheduled_videocall_hour;
            TextView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) break missingId;
            id = R.id.tv_scheduled_videocall_room;
            TextView room = ViewBindings.findChildViewById(rootView, id);
            if (room == null) break missingId;
            id = R.id.tv_scheduled_videocall_type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) break missingId;
            id = R.id.tv_scheduled_videocall_staff_name;
            TextView staffName = ViewBindings.findChildViewById(rootView, id);
            if (staffName == null) break missingId;
            id = R.id.tv_scheduled_videocall_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) break missingId;
            id = R.id.tv_scheduled_videocall_instructions;
            TextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) break missingId;
            id = R.id.btn_cancel_scheduled_videocall_reserved;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            // Only reached after all fourteen lookups returned a view.
            return new FragmentScheduledVideoCallBinding((FrameLayout) rootView, frameLoading, swipe, toolbar,
                    header, contentDescription, description, date, hour, room, type, staffName, duration,
                    instructions, button);
        }
        // getResourceName runs only on failure and yields the package:type/entry form of the ID
        // held at the break.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers receive the FrameLayout without
     * casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
