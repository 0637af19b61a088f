/*
 * Serves as one binding class for four different layouts, chosen by which constructor is called.
 * Each constructor records a layoutType and fills the same nine fields, typed as View, TextView or
 * ViewGroup so each layout can put a different widget kind in the same slot. getRoot and
 * getCoordinator read layoutType to decide how to cast the shared root.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;

public final class OrderByBinding implements ViewBinding {
    /**
     * Only the constructors set this: 0, 1 and 2 for the CoordinatorLayout layouts and 3 for the
     * ConstraintLayout one. getRoot and getCoordinator switch on it.
     */
    public final int layoutType;
    /**
     * Declared as ViewGroup because it holds a ConstraintLayout for type 3 and a CoordinatorLayout
     * otherwise; the getters cast it back.
     */
    public final ViewGroup root;
    public final View toolbar;
    public final TextView input;
    public final TextView title;
    public final View footer;
    public final View header;
    public final View progress;
    public final View content;
    public final View message;

    /**
     * Layout type 3 is the only constructor with a ConstraintLayout root; input, footer, header
     * and progress are all CheckBoxes here, and toolbar is a plain View.
     */
    public OrderByBinding(ConstraintLayout root, TextView title,
            TextView content, CheckBox input, CheckBox footer,
            CheckBox header, CheckBox progress, View toolbar,
            TextView message) {
        layoutType = 3;
        this.root = root;
        this.title = title;
        this.content = content;
        this.input = input;
        this.footer = footer;
        this.header = header;
        this.progress = progress;
        this.toolbar = toolbar;
        this.message = message;
    }

    @Override
    public View getRoot() {
        // Types 0, 1 and 2 route through getCoordinator; any other value, including 3, is treated
        // as the ConstraintLayout layout.
        switch (this.layoutType) {
            case 0: {
                // Layout type 0: Return coordinator layout root view
                return this.getCoordinator();
            }
            case 1: {
                // Layout type 1: Return coordinator layout root view
                return this.getCoordinator();
            }
            case 2: {
                // Layout type 2: Return coordinator layout root view
                return this.getCoordinator();
            }
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Every branch, the default included, casts root to CoordinatorLayout, and case 2 reaches the
     * default. With layoutType 3 the root is a ConstraintLayout, so the cast throws
     * ClassCastException; call this only on bindings built by the three CoordinatorLayout
     * constructors.
     */
    public CoordinatorLayout getCoordinator() {
        switch (this.layoutType) {
            case 0: {
                // Layout type 0: Return root as CoordinatorLayout
                return (CoordinatorLayout) this.root;
            }
            case 1: {
                // Layout type 1: Return root as CoordinatorLayout
                return (CoordinatorLayout) this.root;
            }
            default:
                // Default layout type: Return root as CoordinatorLayout
                return (CoordinatorLayout) this.root;
        }
    }

    /**
     * Layout type 0: input is a Button, header a HeaderDoubleText and toolbar a ToolbarComponent.
     */
    public OrderByBinding(CoordinatorLayout root, Button input,
            TextView title, FrameLayout footer, HeaderDoubleText header,
            ProgressBar progress, ToolbarComponent toolbar,
            TextView content, TextView message) {
        layoutType = 0;
        this.root = root;
        this.input = input;
        this.title = title;
        this.footer = footer;
        this.header = header;
        this.progress = progress;
        this.toolbar = toolbar;
        this.content = content;
        this.message = message;
    }

    /**
     * Layout type 1: message holds a HeaderAssistant, header a second ProgressBar and toolbar a
     * RecyclerView, so code that reads these fields must cast according to the layout type.
     */
    public OrderByBinding(CoordinatorLayout root, Button input,
            HeaderAssistant message, FrameLayout footer, ProgressBar progress,
            ProgressBar header, RecyclerView toolbar, TextView title,
            TextView content) {
        layoutType = 1;
        this.root = root;
        this.input = input;
        this.message = message;
        this.footer = footer;
        this.progress = progress;
        this.header = header;
        this.toolbar = toolbar;
        this.title = title;
        this.content = content;
    }

    /**
     * Layout type 2: input is a TextInputEditText, content a TextInputLayout, footer a
     * RecyclerView and progress an AppCompatTextView.
     */
    public OrderByBinding(CoordinatorLayout root, TextInputEditText input,
            TextInputLayout content, HeaderDoubleText header,
            LinearLayout message, RecyclerView footer,
            ToolbarComponent toolbar, AppCompatTextView progress, TextView title) {
        layoutType = 2;
        this.root = root;
        this.input = input;
        this.content = content;
        this.header = header;
        this.message = message;
        this.footer = footer;
        this.toolbar = toolbar;
        this.progress = progress;
        this.title = title;
    }
}
