/*
 * Binds the activity layout's root and its fragment container to typed fields. inflate builds the
 * view tree with no parent and hands it to bind, which looks the container up by id and throws a
 * NullPointerException naming the missing id rather than returning a half-filled binding.
 */
package com.zalnerix.bravevan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code activity_brave_van.xml}: BraveVanActivity's host of the induction task navigation.
 */
public final class ActivityBraveVanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentNavHost;

    private ActivityBraveVanBinding(ConstraintLayout rootView, FragmentContainerView fragmentNavHost) {
        this.rootView = rootView;
        this.fragmentNavHost = fragmentNavHost;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root is not attached to any parent, so the caller has to place it.
     */
    public static ActivityBraveVanBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_brave_van, null, false));
    }

    public static ActivityBraveVanBinding bind(View rootView) {
        int id = R.id.fragmentNavHost;
        FragmentContainerView fragmentNavHost = ViewBindings.findChildViewById(rootView, id);
        if (fragmentNavHost == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ActivityBraveVanBinding((ConstraintLayout) rootView, fragmentNavHost);
    }
}
