/*
 * Binds the description tab, whose root is a NestedScrollView wrapping a single description text.
 * There is no inflate factory here. bind takes a view that is already inflated, finds the text by
 * ID and throws with that ID's resource name if it is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binds the views of fragment_tab_description: a scrolling description text.
 */
public final class FragmentTabDescriptionBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView tvDescription;

    public FragmentTabDescriptionBinding(NestedScrollView rootView, TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    public static FragmentTabDescriptionBinding bind(View view) {
        int id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(view, id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast to NestedScrollView throws ClassCastException if the given view is of any other
        // type.
        return new FragmentTabDescriptionBinding((NestedScrollView) view, tvDescription);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
