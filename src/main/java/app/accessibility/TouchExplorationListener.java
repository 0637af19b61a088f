/*
 * Reacts to changes in touch exploration by adjusting one icon button's accessibility setting. The
 * wrapped listener serves two roles: equals and hashCode defer to it, and the callback casts it to
 * CallbackDispatcher and works on the p held as its target, using that target's text view and
 * button.
 */
package app.accessibility;

import app.accessibility.d_2;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.dispatch.CallbackDispatcher;
import app.time.Duration;

import com.google.android.material.internal.CheckableImageButton;

import app.listeners.p;

import java.util.WeakHashMap;

import z2.b0_2;
import z2.i0_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final d_2 listener;

    public TouchExplorationListener(d_2 listener) {
        this.listener = listener;
    }

    /**
     * Two wrappers are equal whenever they wrap equal listeners, which matches hashCode so both
     * methods agree.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationListener) obj).listener);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // Throws ClassCastException unless listener is a CallbackDispatcher whose target is a p.
        p target = (p) ((CallbackDispatcher) this.listener).target;
        AutoCompleteTextView autoCompleteTextView = target.e;
        // Nothing changes when the text view is null or Duration.isEditable reports it editable.
        if (autoCompleteTextView != null && !Duration.isEditable(autoCompleteTextView)) {
            CheckableImageButton iconButton = target.d;
            // 2 hides the icon from accessibility while touch exploration is on, 1 exposes it again.
            int importance = z ? 2 : 1;
            WeakHashMap<View, i0_2> viewMap = b0_2.a;
            b0_2.d_2.s(iconButton, importance);
        }
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
