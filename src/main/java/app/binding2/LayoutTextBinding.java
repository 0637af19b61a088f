/*
 * Wraps a ConstraintLayout root and one TextView, keeping a layoutKind supplied by the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTextBinding implements ViewBinding {
    // Selects which layout this binding holds.
    public final int layoutKind;

    public final ConstraintLayout rootView;

    public final TextView textView;

    /**
     * Both branches return rootView, so the result does not depend on layoutKind, and getRoot
     * likewise returns it for every kind.
     */
    public ConstraintLayout getConstraintLayout() {
        switch (this.layoutKind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    @Override 
    public View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return getConstraintLayout();
            default:
                return getConstraintLayout();
        }
    }

    /**
     * No lookup or check is done here: the views and kind are stored as given, including nulls.
     */
    public LayoutTextBinding(ConstraintLayout constraintLayout, TextView textView2, int i) {
        this.layoutKind = i;
        this.rootView = constraintLayout;
        this.textView = textView2;
    }
}
