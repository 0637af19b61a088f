/*
 * Binds the profile tab's container layout, which has no children looked up by id, so the binding
 * holds only its root.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

/** The profile tab's container (fragment_nav_profile), which hosts the profile screen. */
public final class FragmentNavProfileBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    private final CoordinatorLayout rootView;

    private FragmentNavProfileBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentNavProfileBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_nav_profile, null, false);
        // The inflated root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new FragmentNavProfileBinding((CoordinatorLayout) root);
    }
}
