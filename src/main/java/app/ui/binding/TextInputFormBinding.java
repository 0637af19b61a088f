/*
 * Holds a text input field with clear, left and right icons and a progress bar under a
 * ConstraintLayout root. Instances are built only through the constructor, which stores the
 * references it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameter order (clearIcon, rightIcon, leftIcon, inputField, progressBar) differs from
     * the field order, so positional callers must follow this signature.
     */
    public TextInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
                                @NonNull ImageView rightIcon, @NonNull ImageView leftIcon,
                                @NonNull TextInputEditText inputField, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.rightIcon = rightIcon;
        this.leftIcon = leftIcon;
        this.inputField = inputField;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
