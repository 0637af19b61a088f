/*
 * Wraps one inflated option row. bind finds the radio button inside the row and keeps the row,
 * which is also the root, under a second name. inflate builds the row detached first and attaches
 * it afterwards only when asked to.
 */
package registerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of one option of the type register screen (item_radio_selector): the clickable row and
 * its radio button.
 */
public final class ItemRadioSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintlayoutBtnSelector;
    public final RadioButton radioBtnSelector;

    private ItemRadioSelectorBinding(ConstraintLayout rootView, RadioButton radioBtnSelector) {
        this.rootView = rootView;
        // The clickable row and the root are the same view, so a listener or visibility change set
        // through either field acts on one object.
        this.constraintlayoutBtnSelector = rootView;
        this.radioBtnSelector = radioBtnSelector;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRadioSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_radio_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRadioSelectorBinding bind(View root) {
        int id = R.id.radio_btn_selector;
        RadioButton radio = ViewBindings.findChildViewById(root, id);
        // A row without its radio button fails at once with the resource name, instead of leaving
        // a null field.
        if (radio == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemRadioSelectorBinding((ConstraintLayout) root, radio);
    }
}
