/*
 * Inflates or wraps one poll answer row and binds its radio button, the LinearLayout around the
 * text input and the edit text itself. Inflation funnels into bind, which checks the three
 * children in that order and throws naming the first one it cannot find, so a built binding has
 * none of them null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code item_poll_radio_button.xml}: one answer of a custom poll question.
 */
public final class ItemPollRadioButtonBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout, the type bind casts the root to.
     */
    private final LinearLayout rootView;
    public final RadioButton rbDiaryItemPollRadioButton;
    /**
     * A LinearLayout, bound to tv_diary_item_text_input_layout.
     */
    public final LinearLayout tvDiaryItemTextInputLayout;
    public final EditText tvDiaryItemPollEditText;

    private ItemPollRadioButtonBinding(LinearLayout rootView, RadioButton rbDiaryItemPollRadioButton,
            LinearLayout tvDiaryItemTextInputLayout, EditText tvDiaryItemPollEditText) {
        this.rootView = rootView;
        this.rbDiaryItemPollRadioButton = rbDiaryItemPollRadioButton;
        this.tvDiaryItemTextInputLayout = tvDiaryItemTextInputLayout;
        this.tvDiaryItemPollEditText = tvDiaryItemPollEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached, then added to parent only when attachToParent is true, so parent must
     * be non-null in that case.
     */
    public static ItemPollRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_poll_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPollRadioButtonBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still holding the id of the view that
        // was not found.
        missingId: {
            id = R.id.rb_diary_item_poll_radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) break missingId;
            id = R.id.tv_diary_item_text_input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) break missingId;
            id = R.id.tv_diary_item_poll_edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break missingId;
            return new ItemPollRadioButtonBinding((LinearLayout) rootView, radioButton, inputLayout, editText);
        }
        // For example, a row with a radio button but no tv_diary_item_text_input_layout reaches
        // this line after the second check, and the message names that layout's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
