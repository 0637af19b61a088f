/*
 * Inflates or binds a card with an icon and four text views. The CardView is both the root and the
 * first field, so getRoot returns the card itself. bind checks icon, title, description, text and
 * value in that order, and the first null ends the lookups with a NullPointerException naming that
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code component_diet_response.xml}: a diary card's data card (icon, title, description, value).
 */
public final class ComponentDietResponseBinding implements ViewBinding {
    public final CardView cardData;
    public final ImageView iconBackground;
    public final TextView tvTitle;
    public final TextView tvDescription;
    /**
     * text and tvValue are separate labels from ids text and tv_value; the constructor takes text
     * before tvValue, and bind passes them in that order.
     */
    public final TextView text;
    public final TextView tvValue;

    private ComponentDietResponseBinding(CardView cardData, ImageView iconBackground, TextView tvTitle, TextView tvDescription, TextView text, TextView tvValue) {
        this.cardData = cardData;
        this.iconBackground = iconBackground;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.text = text;
        this.tvValue = tvValue;
    }

    @Override
    public CardView getRoot() {
        return cardData;
    }

    public static ComponentDietResponseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false; attaching is done by hand, and a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.component_diet_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentDietResponseBinding bind(View rootView) {
        int id;
        // Example: if tv_description is missing, the icon and title were found, text and value are
        // never looked up, and the message names tv_description.
        missingId: {
            id = R.id.icon_background;
            ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }
            // The root is cast to CardView only after all five children were found, so a layout
            // with another root type fails here with ClassCastException.
            return new ComponentDietResponseBinding((CardView) rootView, iconBackground, tvTitle, tvDescription, text, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
