package bindings;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code item_separator.xml}: a plain separator line, its only view the root.
 */
public final class ItemSeparatorBinding implements ViewBinding {
    private final View rootView;

    private ItemSeparatorBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemSeparatorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemSeparatorBinding(rootView);
    }
}
