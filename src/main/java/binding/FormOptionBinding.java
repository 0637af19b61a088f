package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code item_form_checkbox_with_text.xml}: a questionnaire option with its check box
 * and the comment field (its box in cardView, the field itself in iconView, enabled while checked).
 */
public final class FormOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox checkBox;
    public final TextInputEditText iconView;
    public final TextInputLayout cardView;

    public FormOptionBinding(LinearLayout rootView, CheckBox checkBox, TextInputEditText editText, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconView = editText;
        this.cardView = inputLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
