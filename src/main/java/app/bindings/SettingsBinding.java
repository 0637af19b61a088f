/*
 * Holds the views of a settings screen rooted at a CoordinatorLayout: thirteen ButtonSettings
 * entries, a toolbar and one text view. The constructor takes them in field order and stores each
 * one unchanged, and getRoot returns the CoordinatorLayout so the screen can be attached.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * The thirteen entries are told apart only by argument position, so swapping two arguments in
     * the constructor call silently swaps which entry each field refers to.
     */
    public final ButtonSettings button1;
    public final ButtonSettings button2;
    public final ButtonSettings button3;
    public final ButtonSettings button4;
    public final ButtonSettings button5;
    public final ButtonSettings button6;
    public final ButtonSettings button7;
    public final ButtonSettings button8;
    public final ButtonSettings button9;
    public final ButtonSettings button10;
    public final ButtonSettings button11;
    public final ButtonSettings button12;
    public final ButtonSettings button13;

    public final ToolbarComponent toolbar;

    public final TextView textView;

    public SettingsBinding(
            CoordinatorLayout rootView,
            ButtonSettings button1,
            ButtonSettings button2,
            ButtonSettings button3,
            ButtonSettings button4,
            ButtonSettings button5,
            ButtonSettings button6,
            ButtonSettings button7,
            ButtonSettings button8,
            ButtonSettings button9,
            ButtonSettings button10,
            ButtonSettings button11,
            ButtonSettings button12,
            ButtonSettings button13,
            ToolbarComponent toolbar,
            TextView textView
    ) {
        // No view is checked for null; each field simply keeps what the caller passed.
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        // Returns the same root on every call, the one passed to the constructor.
        return rootView;
    }
}
