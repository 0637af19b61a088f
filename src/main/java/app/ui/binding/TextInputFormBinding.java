package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import viewbinding.ViewBindingContract;

/**
 * Unlike the other bindings here, this one has no inflate or bind method; callers pass in
 * already-found views.
 */
public final class TextInputFormBinding implements ViewBindingContract {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText edtInputText;
    @NonNull
    public final ImageView imgLeftIcon;
    @NonNull
    public final ImageView imgRightIcon;
    @NonNull
    public final ImageView imgRightIconClear;
    @NonNull
    public final ProgressBar progressInputSearch;

    /**
     * The parameter order differs from the field declaration order, so check positions when
     * calling; the edit text comes after the three icons.
     */
    public TextInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLeftIcon,
                                @NonNull ImageView imgRightIcon, @NonNull ImageView imgRightIconClear,
                                @NonNull TextInputEditText edtInputText, @NonNull ProgressBar progressInputSearch) {
        this.rootView = rootView;
        this.imgLeftIcon = imgLeftIcon;
        this.imgRightIcon = imgRightIcon;
        this.imgRightIconClear = imgRightIconClear;
        this.edtInputText = edtInputText;
        this.progressInputSearch = progressInputSearch;
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }
}
