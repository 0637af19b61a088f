/*
 * Gives typed access to the component_option_card views: the card used as a no-data placeholder,
 * its image, and its title and message texts. inflate inflates the layout detached, optionally
 * adds it to the parent, then passes the root to bind. bind resolves the three children in order
 * and throws on the first one that is absent. Because the constructor is private, every instance
 * comes from bind with all its views present.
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
 * Binding for {@code component_option_card.xml}: a diary card's no-data card (image, title, message).
 */
public final class ComponentOptionCardBinding implements ViewBinding {
    public final CardView cardNotData;
    public final ImageView ivDiaryItemBasicDiaryImage;
    public final TextView tvTitle;
    public final TextView tvMessage;

    private ComponentOptionCardBinding(CardView cardNotData, ImageView ivDiaryItemBasicDiaryImage, TextView tvTitle, TextView tvMessage) {
        this.cardNotData = cardNotData;
        this.ivDiaryItemBasicDiaryImage = ivDiaryItemBasicDiaryImage;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }

    @Override
    public CardView getRoot() {
        return cardNotData;
    }

    public static ComponentOptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps parent's layout parameters on the root
        // while leaving the attach choice to the caller. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.component_option_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentOptionCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_diary_item_basic_diary_image;
            ImageView ivDiaryItemBasicDiaryImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaryItemBasicDiaryImage == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The root itself is the card, so it is cast to CardView rather than looked up. A
            // layout whose root is any other type throws ClassCastException.
            return new ComponentOptionCardBinding((CardView) rootView, ivDiaryItemBasicDiaryImage, tvTitle, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
