/*
 * Inflates the account selector's header row and keeps only its root; no child view gets a field,
 * so callers reach anything inside through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/** The account selector list's header row (header_account_selector): title and message. */
public final class HeaderAccountSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;

    private HeaderAccountSelectorBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderAccountSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the binding always wraps the row itself;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.header_account_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HeaderAccountSelectorBinding((LinearLayout) root);
    }
}
