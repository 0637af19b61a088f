/*
 * Wraps one editable set parameter row so its owner can fill the icon, title and value, toggle the
 * edit/save image and show the error text. inflate creates the row detached, attaches it on
 * request and passes the root to bind. bind looks up eight views in the order the fields are
 * declared. It returns a binding only when every one is found, and otherwise throws naming the
 * first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of one editable set parameter row (item_edit_parameters): icon, title, value field with
 * its edit/save button, the bottom separator and the error text.
 */
public final class ItemEditParametersBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * focusContainer and containerEditParameter are two separate LinearLayouts, each looked up by
     * its own id, apart from the root held in rootView.
     */
    public final LinearLayout focusContainer;
    public final LinearLayout containerEditParameter;
    public final ImageView imageViewEditParameter;
    public final TextView tvTitleEditParameter;
    /**
     * etEditParameter holds the value field and imgEditParameter the image bound to
     * img_edit_parameter; tvBraroViaError is the text bound to tv_braro_via_error.
     */
    public final EditText etEditParameter;
    public final ImageView imgEditParameter;
    /**
     * Held as a plain View, so any view type under the separator id is accepted.
     */
    public final View editParameterBottomSeparator;
    public final TextView tvBraroViaError;

    private ItemEditParametersBinding(LinearLayout rootView, LinearLayout focusContainer,
                                      LinearLayout containerEditParameter, ImageView imageViewEditParameter,
                                      TextView tvTitleEditParameter, EditText etEditParameter,
                                      ImageView imgEditParameter, View editParameterBottomSeparator,
                                      TextView tvBraroViaError) {
        this.rootView = rootView;
        this.focusContainer = focusContainer;
        this.containerEditParameter = containerEditParameter;
        this.imageViewEditParameter = imageViewEditParameter;
        this.tvTitleEditParameter = tvTitleEditParameter;
        this.etEditParameter = etEditParameter;
        this.imgEditParameter = imgEditParameter;
        this.editParameterBottomSeparator = editParameterBottomSeparator;
        this.tvBraroViaError = tvBraroViaError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEditParametersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but attach false, so the row gets layout params built from the
        // parent while root stays the row itself, not the parent.
        View root = inflater.inflate(R.layout.item_edit_parameters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEditParametersBinding bind(View root) {
        int id;
        // Each id is assigned just before its lookup, so after a break id is the first one
        // missing; views later in the list are never searched.
        missingId: {
            id = R.id.focus_container;
            LinearLayout focusContainer = ViewBindings.findChildViewById(root, id);
            if (focusContainer == null) break missingId;
            id = R.id.container_edit_parameter;
            LinearLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) break missingId;
            id = R.id.image_view_edit_parameter;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) break missingId;
            id = R.id.tv_title_edit_parameter;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.et_edit_parameter;
            EditText value = ViewBindings.findChildViewById(root, id);
            if (value == null) break missingId;
            id = R.id.img_edit_parameter;
            ImageView button = ViewBindings.findChildViewById(root, id);
            if (button == null) break missingId;
            id = R.id.edit_parameter_bottom_separator;
            View separator = ViewBindings.findChildViewById(root, id);
            if (separator == null) break missingId;
            id = R.id.tv_braro_via_error;
            TextView error = ViewBindings.findChildViewById(root, id);
            if (error == null) break missingId;
            // Arguments follow the constructor's order. Swapping two views of the same type, such
            // as the two ImageViews, would still compile but would bind the wrong views.
            return new ItemEditParametersBinding((LinearLayout) root, focusContainer, container, icon, title,
                    value, button, separator, error);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
