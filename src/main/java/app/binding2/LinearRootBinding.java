/*
 * Binds a layout whose only bound view is its LinearLayout root; bind checks the view and wraps
 * it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LinearRootBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    /**
     * A null view throws NullPointerException with the message rootView, and a view that is not a
     * LinearLayout fails the cast with ClassCastException.
     */
    public static LinearRootBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new LinearRootBinding((LinearLayout) view);
    }
}
