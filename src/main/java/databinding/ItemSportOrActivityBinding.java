/*
 * Wraps one row of the add or replace list so its owner can show a picture and name and read or
 * set the switch. inflate builds the row detached, attaches it on request and hands the root to
 * bind. bind finds the image, the name and the switch in that order, and returns a binding only if
 * all three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of one sport or activity row of the add/replace list (item_sport_or_activity): its
 * picture, name and selection switch.
 */
public final class ItemSportOrActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivAddOrReplaceElement;
    public final TextView tvAddOrReplaceElement;
    /**
     * The lookup below must find a SwitchCompat under switch_add_or_replace_element; a view of
     * another class fails the assignment with ClassCastException instead of reaching the
     * missing-view message.
     */
    public final SwitchCompat switchAddOrReplaceElement;

    private ItemSportOrActivityBinding(LinearLayout rootView, ImageView ivAddOrReplaceElement,
                                       TextView tvAddOrReplaceElement, SwitchCompat switchAddOrReplaceElement) {
        this.rootView = rootView;
        this.ivAddOrReplaceElement = ivAddOrReplaceElement;
        this.tvAddOrReplaceElement = tvAddOrReplaceElement;
        this.switchAddOrReplaceElement = switchAddOrReplaceElement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSportOrActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sport_or_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSportOrActivityBinding bind(View root) {
        int id;
        // A failed lookup breaks out with id set to the view just searched. For example, a row
        // lacking the switch passes the image and name checks and stops at the third.
        missingId: {
            id = R.id.iv_add_or_replace_element;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) break missingId;
            id = R.id.tv_add_or_replace_element;
            TextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) break missingId;
            id = R.id.switch_add_or_replace_element;
            SwitchCompat selected = ViewBindings.findChildViewById(root, id);
            if (selected == null) break missingId;
            return new ItemSportOrActivityBinding((LinearLayout) root, image, name, selected);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
