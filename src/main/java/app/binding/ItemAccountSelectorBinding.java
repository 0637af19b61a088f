/*
 * Inflates one account row of the selector and keeps typed references to its click container,
 * image, two name labels, radio button and separator. Views are taken with findViewById and passed
 * straight on, so a missing id leaves a null field instead of throwing. The root must be a
 * LinearLayout for the cast. inflate is the only factory; there is no bind for wrapping a row
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/** One account row of the account selector (item_account_selector). */
public final class ItemAccountSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout itemLoginClickAccountSelector;
    public final ImageView ivLoginAccountSelector;
    public final TextView tvLoginNameUserAccountSelector;
    public final TextView tvLoginNameCenterAccountSelector;
    public final RadioButton rbLoginAccountSelector;
    /**
     * Typed as plain View, so any view class under this id fits the field.
     */
    public final View separatorAccountSelector;

    private ItemAccountSelectorBinding(LinearLayout rootView, LinearLayout itemLoginClickAccountSelector,
            ImageView ivLoginAccountSelector, TextView tvLoginNameUserAccountSelector,
            TextView tvLoginNameCenterAccountSelector, RadioButton rbLoginAccountSelector, View separatorAccountSelector) {
        this.rootView = rootView;
        this.itemLoginClickAccountSelector = itemLoginClickAccountSelector;
        this.ivLoginAccountSelector = ivLoginAccountSelector;
        this.tvLoginNameUserAccountSelector = tvLoginNameUserAccountSelector;
        this.tvLoginNameCenterAccountSelector = tvLoginNameCenterAccountSelector;
        this.rbLoginAccountSelector = rbLoginAccountSelector;
        this.separatorAccountSelector = separatorAccountSelector;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments must follow the constructor's parameter order; findViewById's generic result
        // is cast to each parameter type, so a view of the wrong class under an id fails here with
        // ClassCastException rather than later.
        return new ItemAccountSelectorBinding((LinearLayout) root,
                root.findViewById(R.id.item_login_click_account_selector),
                root.findViewById(R.id.iv_login_account_selector),
                root.findViewById(R.id.tv_login_name_user_account_selector),
                root.findViewById(R.id.tv_login_name_center_account_selector),
                root.findViewById(R.id.rb_login_account_selector),
                root.findViewById(R.id.separator_account_selector));
    }
}
