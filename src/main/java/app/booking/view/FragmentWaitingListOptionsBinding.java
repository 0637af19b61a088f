/*
 * Binds the waiting-list options dialog: a HeaderDoubleText header, a container layout, notify-me
 * and automatic-booking buttons, a message for the automatic option, a unit title and action text,
 * and accept and cancel buttons. inflate inflates fragment_waiting_list_options without a parent
 * and passes the root to bind, which resolves all nine children in a fixed order. Either every
 * view is found and a binding with a LinearLayout root is returned, or the first missing one is
 * reported by resource name in a NullPointerException.
 */
package app.booking.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * Binding of fragment_waiting_list_options: the waiting list's options (notify me or book
 * automatically) for one class.
 */
public final class FragmentWaitingListOptionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HeaderDoubleText header;
    public final LinearLayout completeLayout;
    public final Button sendNotificationButton;
    public final Button automaticBookingButton;
    public final TextView automaticBookingMessage;
    public final TextView unitTitle;
    public final TextView unitAction;
    public final Button acceptButton;
    public final Button cancelButton;

    /**
     * The public constructor does no lookups or checks, so an instance built here rather than
     * through bind can hold any views, including null.
     */
    public FragmentWaitingListOptionsBinding(LinearLayout rootView, HeaderDoubleText header, LinearLayout completeLayout,
            Button sendNotificationButton, Button automaticBookingButton, TextView automaticBookingMessage,
            TextView unitTitle, TextView unitAction, Button acceptButton, Button cancelButton) {
        this.rootView = rootView;
        this.header = header;
        this.completeLayout = completeLayout;
        this.sendNotificationButton = sendNotificationButton;
        this.automaticBookingButton = automaticBookingButton;
        this.automaticBookingMessage = automaticBookingMessage;
        this.unitTitle = unitTitle;
        this.unitAction = unitAction;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWaitingListOptionsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and is not
        // attached. The host that displays it must add it.
        return bind(inflater.inflate(R.layout.fragment_waiting_list_options, null, false));
    }

    public static FragmentWaitingListOptionsBinding bind(View root) {
        // id is overwritten before each lookup, so after a break it still names the failing view.
        // For example, if unit_title is absent, header through automatic_booking_message resolve,
        // the break happens at unit_title, and that name goes into the message.
        int id;
        missingId: {
            id = R.id.header;
            HeaderDoubleText header = ViewBindings.findChildViewById(root, id);
            if (header == null) break missingId;
            id = R.id.complete_layout;
            LinearLayout completeLayout = ViewBindings.findChildViewById(root, id);
            if (completeLayout == null) break missingId;
            id = R.id.send_notification_button;
            Button sendNotificationButton = ViewBindings.findChildViewById(root, id);
            if (sendNotificationButton == null) break missingId;
            id = R.id.automatic_booking_button;
            Button automaticBookingButton = ViewBindings.findChildViewById(root, id);
            if (automaticBookingButton == null) break missingId;
            id = R.id.automatic_booking_message;
            TextView automaticBookingMessage = ViewBindings.findChildViewById(root, id);
            if (automaticBookingMessage == null) break missingId;
            id = R.id.unit_title;
            TextView unitTitle = ViewBindings.findChildViewById(root, id);
            if (unitTitle == null) break missingId;
            id = R.id.unit_action;
            TextView unitAction = ViewBindings.findChildViewById(root, id);
            if (unitAction == null) break missingId;
            id = R.id.accept_button;
            Button acceptButton = ViewBindings.findChildViewById(root, id);
            if (acceptButton == null) break missingId;
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(root, id);
            if (cancelButton == null) break missingId;
            // Reached only when all nine lookups succeed. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new FragmentWaitingListOptionsBinding((LinearLayout) root, header, completeLayout, sendNotificationButton,
                    automaticBookingButton, automaticBookingMessage, unitTitle, unitAction, acceptButton, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
