/*
 * Bundles the views of a form screen under a CoordinatorLayout root: a button, a toolbar, two
 * TextInputLayout containers and four TextInputEditText fields. The constructor stores each one
 * once, and callers read and write the inputs directly through the final fields; getRoot returns
 * the CoordinatorLayout.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ResultFormBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final Button button;

    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;

    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;

    public final ToolbarComponent toolbar;

    public ResultFormBinding(
            CoordinatorLayout rootView, Button button,
            TextInputLayout firstLayout, TextInputLayout secondLayout,
            TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputEditText thirdInput, TextInputEditText fourthInput,
            ToolbarComponent toolbar
    ) {
        // The constructor checks nothing, so a null view is stored as is and only fails when a
        // caller uses that field.
        this.rootView = rootView;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
