/*
 * Binds the virtual classes screen from an already inflated root. bind looks up five views by id
 * in order. Only when all five are found does it wrap the search layout and its edit text in a
 * CardSatisfactionBinding and build the binding. The search layout and edit text get no fields of
 * their own, so callers reach them through searchBinding. The first missing id stops the lookups
 * and is reported in a NullPointerException.
 */
package sessionbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

import app.binding2.CardSatisfactionBinding;

/**
 * Binding of fragment_virtual_classes (DalvoTixFragment): the toolbar, the search box (a
 * CardSatisfactionBinding of variant 1 whose satisfactionImage is the search field, as the search
 * result observer reads it), the "no results" text and the list of categories.
 */
public final class FragmentSessionsTrainingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbar;
    public final CardSatisfactionBinding searchBinding;
    public final TextView emptyView;
    public final TextView emptyText;
    public final RecyclerView groupsRecycler;

    private FragmentSessionsTrainingBinding(LinearLayout rootView, ToolbarComponent toolbar,
                                            CardSatisfactionBinding searchBinding, TextView emptyView,
                                            RecyclerView groupsRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchBinding = searchBinding;
        this.emptyView = emptyView;
        // emptyText and emptyView hold the same TextView, so code using either name changes one
        // view.
        this.emptyText = emptyView;
        this.groupsRecycler = groupsRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSessionsTrainingBinding bind(View root) {
        int id;
        // id is assigned before each lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.til_search_virtual_classes;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(root, id);
            if (searchLayout == null) break missingId;
            id = R.id.et_search_virtual_classes;
            TextInputEditText searchText = ViewBindings.findChildViewById(root, id);
            if (searchText == null) break missingId;
            id = R.id.tv_virtual_classes_empty;
            TextView emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView == null) break missingId;
            id = R.id.rv_virtual_classes_groups;
            RecyclerView groupsRecycler = ViewBindings.findChildViewById(root, id);
            if (groupsRecycler == null) break missingId;
            // The search layout fills both of the first two slots and the edit text fills the
            // third. The last argument is always 1 here.
            CardSatisfactionBinding searchBinding = new CardSatisfactionBinding(searchLayout, searchLayout, searchText, 1);
            // The root is cast to LinearLayout, so the layout's top view must be one or this
            // throws ClassCastException.
            return new FragmentSessionsTrainingBinding((LinearLayout) root, toolbar, searchBinding, emptyView,
                    groupsRecycler);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
