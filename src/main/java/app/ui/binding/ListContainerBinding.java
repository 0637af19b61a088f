/*
 * Wraps either a questionnaire page (bind, variant 0, with a RecyclerView child) or an
 * add-conversation row (inflate, variant 1, with an AddElementButton child) as a root plus one
 * child container. Both have ConstraintLayout roots. getRoot returns that ConstraintLayout for
 * variants 0 and 1 and casts root to RecyclerView for any other variant, which only the public
 * constructor can produce.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.AddElementButton;

public final class ListContainerBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup root;
    /**
     * A RecyclerView in variant 0 and an AddElementButton in variant 1, which must therefore be a
     * ViewGroup.
     */
    public final ViewGroup listContainer;

    public ListContainerBinding(ViewGroup root, ViewGroup listContainer, int variant) {
        this.variant = variant;
        this.root = root;
        this.listContainer = listContainer;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
            case 1:
                return getRootLayout();
            default:
                return (RecyclerView) this.root;
        }
    }

    public ConstraintLayout getRootLayout() {
        return (ConstraintLayout) this.root;
    }

    /**
     * A questionnaire page (fragment_form_page): a ConstraintLayout root around the page's question list.
     */
    public static ListContainerBinding bind(View rootView) {
        int id = R.id.rv_form_page;
        // bind does not inflate anything: rootView must already be inflated and have a
        // ConstraintLayout root.
        RecyclerView listContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listContainer != null) {
            return new ListContainerBinding((ConstraintLayout) rootView, listContainer, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The chat inbox's add-conversation row (item_add_new_conversation, variant 1): a ConstraintLayout root around the
     * add button.
     */
    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_add_new_conversation, parent, false);
        // The root is added before the lookup, so it stays in parent even when the add button is
        // missing and the method throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id = R.id.add_element_component;
        AddElementButton addElement = (AddElementButton) ViewBindings.findChildViewById(rootView, id);
        if (addElement != null) {
            return new ListContainerBinding((ConstraintLayout) rootView, addElement, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The add button of variant 1.
     */
    public AddElementButton getAddElementComponent() {
        // The cast fails on variant 0, whose listContainer is a RecyclerView.
        return (AddElementButton) this.listContainer;
    }
}
