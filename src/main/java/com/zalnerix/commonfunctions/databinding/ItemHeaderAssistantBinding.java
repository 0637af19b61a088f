/*
 * Gives typed access to the assistant header's child views so callers avoid repeated lookups.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by id
 * and either returns a binding holding all of them or throws, naming the id it could not find.
 * Every field is final and set once in the constructor, and getRoot returns the layout's
 * ConstraintLayout.
 */
package com.zalnerix.commonfunctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/**
 * The assistant header (layout item_header_assistant): the member's photo with its edit icon, a left and a
 * right icon and the wallet button with its token count.
 */
public final class ItemHeaderAssistantBinding implements ViewBinding {
    /**
     * bind casts the view it receives to this type only after every child is found, so a root of
     * another type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout btnWallet;
    public final ImageView imageAssistantEdit;
    public final ImageView imageAssistantF1Token;
    public final ImageView imageAssistantLeft;
    public final ImageView imageAssistantRight;
    public final View imageAssistantSpacing;
    public final ImageView ivProfileAssistant;
    public final TextView textViewAssistantTokenCuant;

    public ItemHeaderAssistantBinding(ConstraintLayout rootView, LinearLayout btnWallet, ImageView imageAssistantEdit,
                                      ImageView imageAssistantF1Token, ImageView imageAssistantLeft, ImageView imageAssistantRight,
                                      View imageAssistantSpacing, ImageView ivProfileAssistant, TextView textViewAssistantTokenCuant) {
        this.rootView = rootView;
        this.btnWallet = btnWallet;
        this.imageAssistantEdit = imageAssistantEdit;
        this.imageAssistantF1Token = imageAssistantF1Token;
        this.imageAssistantLeft = imageAssistantLeft;
        this.imageAssistantRight = imageAssistantRight;
        this.imageAssistantSpacing = imageAssistantSpacing;
        this.ivProfileAssistant = ivProfileAssistant;
        this.textViewAssistantTokenCuant = textViewAssistantTokenCuant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against a container, and the
     * result is left unattached.
     */
    public static ItemHeaderAssistantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeaderAssistantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates unattached and adds the root afterwards. That way the layout's own
        // root, not the parent, reaches bind for the child lookups and the ConstraintLayout cast.
        View root = inflater.inflate(R.layout.item_header_assistant, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderAssistantBinding bind(View view) {
        // id is declared outside the labelled block so the throw below can name the id whose
        // lookup failed.
        int id;
        // Any null lookup breaks out here, skipping the constructor. For example, if
        // image_assistant_left is absent, id still holds R.id.image_assistant_left when the throw
        // builds its message.
        missingId: {
            id = R.id.btn_wallet;
            LinearLayout btnWallet = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (btnWallet == null) break missingId;
            id = R.id.image_assistant_edit;
            ImageView imageAssistantEdit = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageAssistantEdit == null) break missingId;
            id = R.id.image_assistant_f1_token;
            ImageView imageAssistantF1Token = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageAssistantF1Token == null) break missingId;
            id = R.id.image_assistant_left;
            ImageView imageAssistantLeft = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageAssistantLeft == null) break missingId;
            id = R.id.image_assistant_right;
            ImageView imageAssistantRight = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageAssistantRight == null) break missingId;
            id = R.id.image_assistant_spacing;
            View imageAssistantSpacing = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageAssistantSpacing == null) break missingId;
            id = R.id.iv_profile_assistant;
            ImageView ivProfileAssistant = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ivProfileAssistant == null) break missingId;
            id = R.id.text_view_assistant_token_cuant;
            TextView textViewAssistantTokenCuant = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textViewAssistantTokenCuant == null) break missingId;
            return new ItemHeaderAssistantBinding((ConstraintLayout) view, btnWallet, imageAssistantEdit, imageAssistantF1Token,
                    imageAssistantLeft, imageAssistantRight, imageAssistantSpacing, ivProfileAssistant, textViewAssistantTokenCuant);
        }
        // This is reached only after a failed lookup. getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
