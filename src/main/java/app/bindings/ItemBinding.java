/*
 * Keeps final references to the views of one layout, a ConstraintLayout root with an image view
 * and a title text view, all set once by the constructor; getRoot returns that root.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;
    public final TextView titleText;

    public ItemBinding(
            ConstraintLayout rootView,
            AppCompatImageView imageView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
