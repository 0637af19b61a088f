/*
 * Inflates the header row of a three-column table and binds its three header text views by id.
 * Lookups run in column order and stop at the first absent view, so the binding is either complete
 * or not built at all; the root is cast to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of item_row_triple_header: a table's three column headers.
 */
public final class ItemRowTripleHeaderBinding implements ViewBinding {

    /**
     * Public and final, so callers read the header views straight off the binding.
     */
    public final LinearLayout rootView;
    public final TextView tvColumnHeader1;
    public final TextView tvColumnHeader2;
    public final TextView tvColumnHeader3;

    private ItemRowTripleHeaderBinding(LinearLayout rootView, TextView tvColumnHeader1, TextView tvColumnHeader2, TextView tvColumnHeader3) {
        this.rootView = rootView;
        this.tvColumnHeader1 = tvColumnHeader1;
        this.tvColumnHeader2 = tvColumnHeader2;
        this.tvColumnHeader3 = tvColumnHeader3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; the view is inflated unattached and
     * then added, so layout params still come from parent whenever one is passed.
     */
    public static ItemRowTripleHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_row_triple_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each break leaves the block with id set to the header view that was not found; the throw
        // after the block is reached only that way.
        missingId: {
            id = R.id.tv_column_header_1;
            TextView tvColumnHeader1 = ViewBindings.findChildViewById(root, id);
            if (tvColumnHeader1 == null) {
                break missingId;
            }
            id = R.id.tv_column_header_2;
            TextView tvColumnHeader2 = ViewBindings.findChildViewById(root, id);
            if (tvColumnHeader2 == null) {
                break missingId;
            }
            id = R.id.tv_column_header_3;
            TextView tvColumnHeader3 = ViewBindings.findChildViewById(root, id);
            if (tvColumnHeader3 == null) {
                break missingId;
            }
            return new ItemRowTripleHeaderBinding((LinearLayout) root, tvColumnHeader1, tvColumnHeader2, tvColumnHeader3);
        }
        // A layout without tv_column_header_3, for instance, passes the first two checks and fails
        // here with that resource name in the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
