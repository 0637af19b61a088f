package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout included in a screen (the shop filter dialog's `include`): only its root is read.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(view);
    }
}
