/*
 * Keeps three children of a RelativeLayout root: a button, a search field and a list. The
 * constructor stores them as given, while inflate creates the layout and resolves them through
 * nested lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.fitnessone.R;

/**
 * Holds views that are already resolved; inflate builds it for the center selector dialog.
 */
public final class RecyclerFormBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final Button button;
    public final TextInputEditText inputText;
    public final RecyclerView recyclerList;

    public RecyclerFormBinding(
        RelativeLayout rootView,
        Button button, TextInputEditText inputText, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.button = button;
        this.inputText = inputText;
        this.recyclerList = recyclerList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The center selector dialog (layout dialog_center_selector); the first view missing is named in the exception.
     */
    public static RecyclerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so the returned root is the inflated
        // view itself, not parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_center_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the last ID tried, so after a failed nested check the exception names
        // the view that was missing.
        int id = R.id.btn_center_selector;
        Button button = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.et_center_selector_search;
            TextInputEditText inputText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (inputText != null) {
                id = R.id.recycler_center_selector;
                RecyclerView recyclerList = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (recyclerList != null) {
                    // The inflated root must be a RelativeLayout for this cast.
                    return new RecyclerFormBinding((RelativeLayout) root, button, inputText, recyclerList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
