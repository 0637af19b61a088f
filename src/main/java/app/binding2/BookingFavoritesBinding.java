/*
 * Holds the root and two child views for either of two layouts. bind wraps an existing view that
 * contains tv_snackbar_permision_action and tv_snackbar_permission_message (variant 2), and
 * inflate builds item_booking_detail_favorites (variant 3). Each factory looks up its required
 * children by id and throws a NullPointerException naming the first id it cannot find. The variant
 * fixed at construction later tells getRoot which layout class to cast the shared rootView to, so
 * a variant whose root is of another class fails with ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.fitnessone.R;
import androidx.viewbinding.ViewBinding;

public final class BookingFavoritesBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;

    /**
     * Stored as a plain ViewGroup; getRoot and the typed getters cast it back according to
     * variant.
     */
    public final ViewGroup rootView;

    /**
     * Variant 2 puts the AppCompatButton here and variant 3 the SwitchCompat, which reaches this
     * field through the Button-typed constructor.
     */
    public final View actionButton;

    public final View messageView;

    /**
     * The parameter order here is messageView before actionButton, the reverse of the
     * ConstraintLayout constructor.
     */
    public BookingFavoritesBinding(
            ViewGroup rootView,
            View messageView,
            View actionButton,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.messageView = messageView;
        this.actionButton = actionButton;
    }

    public static BookingFavoritesBinding bind(View view) {
        int i;
        // The action button is checked before the message, so when both are missing the exception
        // names the action id.
        Button actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_snackbar_permision_action);
        if (actionButton != null) {
            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_snackbar_permission_message);
            if (messageView != null) {
                // A Button and a TextView select the ConstraintLayout constructor, so actionButton
                // receives the action view and messageView the message.
                return new BookingFavoritesBinding((ConstraintLayout) view, actionButton, messageView, 2);
            }
            i = R.id.tv_snackbar_permission_message;
        } else {
            i = R.id.tv_snackbar_permision_action;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BookingFavoritesBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // container and is not attached; the caller has to add it.
        View inflate = layoutInflater.inflate(R.layout.item_booking_detail_favorites, null, false);
        int i2 = R.id.sw_booking_details_add_favorites;
        SwitchCompat switchView = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (switchView != null) {
            int i3 = R.id.textView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i3);
            if (textView != null) {
                // SwitchCompat extends Button, so this resolves to the ConstraintLayout
                // constructor: the switch lands in actionButton and textView in messageView.
                return new BookingFavoritesBinding((ConstraintLayout) inflate, switchView, textView, 3);
            }
            // i2 switches to the text view's id so the exception names it; if the switch itself is
            // missing, i2 keeps the switch id.
            i2 = i3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final View getRoot() {
        // Variants 0, 2, 3 and 4 go through the ConstraintLayout cast, and variant 1 and any other
        // value go through the FrameLayout cast.
        switch (variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getFrameLayoutRoot();
            case 2:
                return getConstraintLayoutRoot();
            case 3:
                return getConstraintLayoutRoot();
            case 4:
                return getConstraintLayoutRoot();
            default:
                return getFrameLayoutRoot();
        }
    }

    public final FrameLayout getFrameLayoutRoot() {
        // Both branches perform the same cast, so for a ConstraintLayout root this throws
        // ClassCastException.
        switch (variant) {
            case 1:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Lets bind and inflate pass a Button and a TextView. Same field assignments as the general
     * constructor, but with actionButton before messageView.
     */
    public BookingFavoritesBinding(
            ConstraintLayout rootView,
            Button actionButton,
            TextView messageView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

}
