/*
 * Gathers the views of the new-password content into typed fields so a screen reaches them without
 * lookups: two password edit texts, each inside its Material input layout, plus a header, scroll
 * view, toolbar and description text. Nothing here finds views; the constructor takes them
 * ready-made and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/** The content of the forced new-password screen (content_create_new_password in fragment_create_new_password). */
public final class ContentCreateNewPasswordBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Sits inside passwordLayout; the input layout, not the edit text, is what draws the floating
     * hint and the error line.
     */
    public final TextInputEditText newPasswordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText repeatPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final HeaderDoubleText header;
    public final NestedScrollView scrollView;
    public final ToolbarComponent toolbar;
    public final AppCompatTextView tvPasswordDescription;

    /**
     * Stores references only and checks none of them, so views from another layout, or null, go
     * unnoticed here.
     */
    public ContentCreateNewPasswordBinding(RelativeLayout rootView, TextInputEditText newPasswordInput,
            TextInputLayout passwordLayout, TextInputEditText repeatPasswordInput, TextInputLayout confirmPasswordLayout,
            HeaderDoubleText header, NestedScrollView scrollView, ToolbarComponent toolbar,
            AppCompatTextView tvPasswordDescription) {
        this.rootView = rootView;
        this.newPasswordInput = newPasswordInput;
        this.passwordLayout = passwordLayout;
        this.repeatPasswordInput = repeatPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.header = header;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvPasswordDescription = tvPasswordDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
