/*
 * Inflates one three-column table row and binds its three text views, each found by id under the
 * root; a row lacking any of them ends in an exception instead of a binding. The lookups run
 * inside inflate, after the optional add to parent.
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
 * Binding of item_row_triple_data: a table row of three columns.
 */
public final class ItemRowTripleDataBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tvColumn1;
    public final TextView tvColumn2;
    public final TextView tvColumn3;

    private ItemRowTripleDataBinding(LinearLayout rootView, TextView tvColumn1, TextView tvColumn2, TextView tvColumn3) {
        this.rootView = rootView;
        this.tvColumn1 = tvColumn1;
        this.tvColumn2 = tvColumn2;
        this.tvColumn3 = tvColumn3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRowTripleDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when asked, so the returned binding is the same
        // either way.
        View root = inflater.inflate(R.layout.item_row_triple_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // The labelled block lets each failed lookup break to the shared throw below with id still
        // holding the id that was not found; finding all three returns from inside the block, so
        // the throw runs only on a miss.
        missingId: {
            id = R.id.tv_column_1;
            TextView tvColumn1 = ViewBindings.findChildViewById(root, id);
            if (tvColumn1 == null) {
                break missingId;
            }
            id = R.id.tv_column_2;
            TextView tvColumn2 = ViewBindings.findChildViewById(root, id);
            if (tvColumn2 == null) {
                break missingId;
            }
            id = R.id.tv_column_3;
            TextView tvColumn3 = ViewBindings.findChildViewById(root, id);
            if (tvColumn3 == null) {
                break missingId;
            }
            return new ItemRowTripleDataBinding((LinearLayout) root, tvColumn1, tvColumn2, tvColumn3);
        }
        // For example, a row lacking tv_column_2 breaks out after the second lookup and the
        // message names that id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
