/*
 * Binds the self-training activity's layout, whose root is a CoordinatorLayout holding the
 * navigation host; inflate can also attach the new tree to a given parent.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code activity_self_training.xml}: ObsaLinActivity's host of the self-training navigation.
 */
public final class ActivitySelfTrainingBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FragmentContainerView fragmentNavHost;

    private ActivitySelfTrainingBinding(CoordinatorLayout rootView, FragmentContainerView fragmentNavHost) {
        this.rootView = rootView;
        this.fragmentNavHost = fragmentNavHost;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySelfTrainingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply to the root, while false keeps the
        // inflater from attaching, so attachment happens only on the next lines.
        View root = inflater.inflate(R.layout.activity_self_training, parent, false);
        // With attachToParent true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelfTrainingBinding bind(View rootView) {
        int id = R.id.fragmentNavHost;
        // A missing host raises NullPointerException naming the id's resource name.
        FragmentContainerView fragmentNavHost = ViewBindings.findChildViewById(rootView, id);
        if (fragmentNavHost == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a CoordinatorLayout, or this cast throws.
        return new ActivitySelfTrainingBinding((CoordinatorLayout) rootView, fragmentNavHost);
    }
}
