/*
 * Wraps the views of one settings screen in either of two layout shapes: one rooted at a
 * RelativeLayout, which inflate builds, and one rooted at a LinearLayout with a TabLayout and a
 * ViewPager2. Both constructors fill the same set of fields and record the shape in variant, and
 * getRoot reads that marker to pick the real root. The same field can hold different widgets in
 * each shape, so callers must check variant before relying on the concrete type behind a field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class NotificationNoticesSettingsBinding implements ViewBinding {
    // 0: layout with a RelativeLayout root, 1: layout with a LinearLayout root
    public final int variant;

    public final LinearLayout linearRoot;
    public final FrameLayout frameLayout;
    /**
     * Holds the RelativeLayout root in variant 0 and the TabLayout in variant 1, which is why it
     * is typed as the common ViewGroup.
     */
    public final ViewGroup thirdView;
    public final View firstView;
    public final View secondView;

    public final ToolbarComponent toolbar;

    public final TextView titleView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Typed as plain View because variant 0 stores a message text view here while variant 1 stores
     * the ViewPager2.
     */
    public final View viewPager2;

    public NotificationNoticesSettingsBinding(
            RelativeLayout relativeRoot,
            AppBarLayout firstView,
            FrameLayout frameLayout,
            LinearLayout linearRoot,
            ProgressBar secondView,
            SwitchCompat switchOne,
            SwitchCompat switchTwo,
            ToolbarComponent toolbar,
            AppCompatTextView textThree,
            TextView titleView,
            AppCompatTextView textFour,
            AppCompatTextView textFive,
            AppCompatTextView lastText
    ) {
        // Marks the RelativeLayout shape, so getRoot returns thirdView rather than linearRoot,
        // which in this shape is only the inner content container.
        variant = 0;
        this.thirdView = relativeRoot;
        this.firstView = firstView;
        this.frameLayout = frameLayout;
        this.linearRoot = linearRoot;
        this.secondView = secondView;
        // SwitchCompat is a TextView subclass, so the switches fit the TextView fields without a
        // cast.
        this.textOne = switchOne;
        this.textTwo = switchTwo;
        this.toolbar = toolbar;
        this.textThree = textThree;
        this.titleView = titleView;
        this.textFour = textFour;
        this.textFive = textFive;
        // The last text view goes into viewPager2, since this layout has no pager.
        this.viewPager2 = lastText;
    }

    public NotificationNoticesSettingsBinding(
            LinearLayout linearRoot,
            FrameLayout frameLayout,
            TabLayout thirdView,
            View firstView,
            View secondView,
            ToolbarComponent toolbar,
            TextView titleView,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            ViewPager2 viewPager2
    ) {
        // Marks the LinearLayout shape, where linearRoot itself is the root that getRoot returns.
        variant = 1;
        this.linearRoot = linearRoot;
        this.frameLayout = frameLayout;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.viewPager2 = viewPager2;
    }

    /**
     * The notices screen (fragment_notification_notices_settings), variant 0: the push / e-mail
     * switch in textOne and the polls switch in textTwo.
     */
    public static NotificationNoticesSettingsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes; the root must be a RelativeLayout or the cast below throws ClassCastException.
        View root = inflater.inflate(R.layout.fragment_notification_notices_settings, null, false);
        // Each findViewById result is cast implicitly to the matching constructor parameter type,
        // so a view of another type under one of these ids throws ClassCastException, and an id
        // missing from the layout passes null into the field.
        return new NotificationNoticesSettingsBinding((RelativeLayout) root,
                root.findViewById(R.id.appbar_notification_notices),
                root.findViewById(R.id.fl_notification_notices),
                root.findViewById(R.id.ly_notification_notices_content),
                root.findViewById(R.id.pb_notification_notices),
                root.findViewById(R.id.switch_settings_terms_conditions_push_email),
                root.findViewById(R.id.switch_receive_poll),
                root.findViewById(R.id.toolbar_component),
                root.findViewById(R.id.tv_notification_notices_push_email_message),
                root.findViewById(R.id.tv_notification_notices_title),
                root.findViewById(R.id.tv_notification_notices_poll),
                root.findViewById(R.id.tv_notification_notices_poll_message),
                root.findViewById(R.id.tv_notification_notices_message));
    }

    @Override
    public final View getRoot() {
        // Variant 0 keeps its root in thirdView; the only other value the constructors set is 1,
        // which uses linearRoot.
        switch (this.variant) {
            case 0: return (RelativeLayout) thirdView;
            default: return linearRoot;
        }
    }
}
