/*
 * Inflates or wraps the calendar register screen and binds its list, register button and loading
 * frame. Both inflate overloads pass the root to bind, which looks the three views up in that
 * order, throws on the first one it cannot find and casts the root to FrameLayout.
 */
package calendarbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the calendar log register screen (fragment_register_sport_activity_in_calendar): the
 * list, the register button and the loading frame.
 */
public final class FragmentRegisterSportActivityInCalendarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerSportActivityInCalendar;
    public final Button btnRegisterInCalendar;
    /**
     * Bound to frame_layout_register_loading.
     */
    public final FrameLayout frameLayout;

    private FragmentRegisterSportActivityInCalendarBinding(FrameLayout rootView, RecyclerView recyclerSportActivityInCalendar,
                                                           Button btnRegisterInCalendar, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.recyclerSportActivityInCalendar = recyclerSportActivityInCalendar;
        this.btnRegisterInCalendar = btnRegisterInCalendar;
        this.frameLayout = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller adds the root itself.
     */
    public static FragmentRegisterSportActivityInCalendarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_register_sport_activity_in_calendar, null, false));
    }

    /**
     * parent must be non-null when attachToParent is true; the root is always inflated unattached
     * and added afterwards, so bind sees it the same way in both cases.
     */
    public static FragmentRegisterSportActivityInCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register_sport_activity_in_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegisterSportActivityInCalendarBinding bind(View root) {
        int id;
        // id is set before each lookup and left as it is on a break, so the throw below reports
        // the view that failed; with the list and button present but no
        // frame_layout_register_loading, the third check breaks and the message names that id.
        missingId: {
            id = R.id.recycler_sport_activity_in_calendar;
            RecyclerView recycler = ViewBindings.findChildViewById(root, id);
            if (recycler == null) break missingId;
            id = R.id.btn_register_in_calendar;
            Button register = ViewBindings.findChildViewById(root, id);
            if (register == null) break missingId;
            id = R.id.frame_layout_register_loading;
            FrameLayout loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) break missingId;
            // Reached only with all three views found.
            return new FragmentRegisterSportActivityInCalendarBinding((FrameLayout) root, recycler, register, loading);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
