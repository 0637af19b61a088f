/*
 * Binds one option of the center's menu grid: inflate builds the item and can attach it to a
 * parent, and bind finds the badge, icon, photo and title views by id, throwing if any is missing.
 * The constructor is public, so a binding can also be made from views the caller already has.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/**
 * One option of the center's menu grid (layout item_option_menu_grid_with_photo): photo, icon, title and badge.
 */
public final class ItemOptionMenuGridWithPhotoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivBadge;
    public final ImageView ivIconOptionMenu;
    public final ImageView ivPhotoOptionMenu;
    public final TextView tvOptionMenu;

    public ItemOptionMenuGridWithPhotoBinding(FrameLayout rootView, ImageView ivBadge, ImageView ivIconOptionMenu,
                                              ImageView ivPhotoOptionMenu, TextView tvOptionMenu) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.ivIconOptionMenu = ivIconOptionMenu;
        this.ivPhotoOptionMenu = ivPhotoOptionMenu;
        this.tvOptionMenu = tvOptionMenu;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemOptionMenuGridWithPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent still lends layout params, and
        // attachment is done below only when asked.
        View root = inflater.inflate(R.layout.item_option_menu_grid_with_photo, parent, false);
        // With attachToParent true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOptionMenuGridWithPhotoBinding bind(View view) {
        int id;
        // Lookups run badge, icon, photo, title, and id keeps the first missing one: a missing
        // icon leaves id at R.id.iv_icon_option_menu, and the photo and title are never searched.
        missingId: {
            id = R.id.iv_badge;
            ImageView ivBadge = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ivBadge == null) break missingId;
            id = R.id.iv_icon_option_menu;
            ImageView ivIconOptionMenu = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ivIconOptionMenu == null) break missingId;
            id = R.id.iv_photo_option_menu;
            ImageView ivPhotoOptionMenu = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ivPhotoOptionMenu == null) break missingId;
            id = R.id.tv_option_menu;
            TextView tvOptionMenu = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvOptionMenu == null) break missingId;
            // The root must be a FrameLayout, or this cast throws.
            return new ItemOptionMenuGridWithPhotoBinding((FrameLayout) view, ivBadge, ivIconOptionMenu, ivPhotoOptionMenu, tvOptionMenu);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
