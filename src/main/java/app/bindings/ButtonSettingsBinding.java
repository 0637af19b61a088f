/*
 * Wraps one settings row inflated from button_settings. It exposes the row's label text and arrow
 * icon and keeps the LinearLayout root private behind getRoot. Only inflate creates instances,
 * since the constructor is private.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/** One row of the settings menu (button_settings): its label and the arrow icon. */
public final class ButtonSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSettingsItemButton;
    public final ImageView ivSettingsItemButton;

    private ButtonSettingsBinding(LinearLayout rootView, TextView tvSettingsItemButton, ImageView ivSettingsItemButton) {
        this.rootView = rootView;
        this.tvSettingsItemButton = tvSettingsItemButton;
        this.ivSettingsItemButton = ivSettingsItemButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Plain findViewById is used with no null check, so a layout lacking either ID gives a
        // binding whose field is null instead of throwing an exception. The root must be a
        // LinearLayout or the cast throws.
        return new ButtonSettingsBinding((LinearLayout) root,
                root.findViewById(R.id.tv_settings_item_button),
                root.findViewById(R.id.iv_settings_item_button));
    }
}
