/*
 * Inflates or binds a row holding one card button and its label. inflate goes through bind, which
 * finds the card, then the text view, and throws naming the first one missing. The root is cast to
 * LinearLayout and returned by getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code component_button_row.xml}: a diary card's action button row.
 */
public final class ComponentButtonRowBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final CardView itemButtonWithIcon;
    public final TextView textView;

    private ComponentButtonRowBinding(LinearLayout linearLayout, CardView itemButtonWithIcon, TextView textView) {
        this.linearLayout = linearLayout;
        this.itemButtonWithIcon = itemButtonWithIcon;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout;
    }

    public static ComponentButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false; attaching is done by hand, and
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.component_button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentButtonRowBinding bind(View rootView) {
        int id;
        // If the card is missing, the label lookup is skipped and the message names
        // item_button_with_icon.
        missingId: {
            id = R.id.item_button_with_icon;
            CardView itemButtonWithIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemButtonWithIcon == null) {
                break missingId;
            }
            // The label field holds the view with id tv_text_button_icon.
            id = R.id.tv_text_button_icon;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            return new ComponentButtonRowBinding((LinearLayout) rootView, itemButtonWithIcon, textView);
        }
        // getResourceName gives the full name; with only the label absent it ends in
        // id/tv_text_button_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
