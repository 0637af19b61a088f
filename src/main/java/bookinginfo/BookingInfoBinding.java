/*
 * Inflates one line of a class's details and checks that its icon, title and value views are
 * present, throwing with the missing view's name otherwise. The lookups run inside inflate itself,
 * and the root is inflated with no parent, so the caller adds it to its container.
 */
package bookinginfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of item_booking_info: one line of a class's details (an icon, what it is and its value).
 */
public final class BookingInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvInfo;

    /**
     * Public and without checks, so a binding built here directly may hold null views, unlike one
     * returned by inflate.
     */
    public BookingInfoBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvInfo) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvInfo = tvInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BookingInfoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_booking_info, null, false);
        int id;
        // Each failed lookup breaks out with id holding the id it was looking for; finding all
        // three returns from inside the block.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(root, id);
            if (ivIcon == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) break missingId;
            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(root, id);
            if (tvInfo == null) break missingId;
            return new BookingInfoBinding((LinearLayout) root, ivIcon, tvTitle, tvInfo);
        }
        // If tv_info is absent, for example, the first two checks pass and the message names
        // tv_info.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
