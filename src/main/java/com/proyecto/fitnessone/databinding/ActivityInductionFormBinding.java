/*
 * Binds the induction form activity's layout: inflate builds the view tree without a parent and
 * bind looks up its navigation host.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding for {@code activity_induction_form.xml}: InductionFormActivity's host of the induction form navigation.
 */
public final class ActivityInductionFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentNavHost;

    private ActivityInductionFormBinding(ConstraintLayout rootView, FragmentContainerView fragmentNavHost) {
        this.rootView = rootView;
        this.fragmentNavHost = fragmentNavHost;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInductionFormBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_induction_form, null, false));
    }

    public static ActivityInductionFormBinding bind(View rootView) {
        int id = R.id.fragmentNavHost;
        // A missing host raises NullPointerException with the id's full resource name, so a wrong
        // layout fails at binding time rather than at first use.
        FragmentContainerView fragmentNavHost = ViewBindings.findChildViewById(rootView, id);
        if (fragmentNavHost == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return new ActivityInductionFormBinding((ConstraintLayout) rootView, fragmentNavHost);
    }
}
