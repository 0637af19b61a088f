package com.zalnerix.bravevan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the induction task list's progress bar (the bar included in fragment_brave_van_list.xml).
 */
public final class SnackbarBraveVanBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar snackbarBraveVanProgress;

    private SnackbarBraveVanBinding(LinearLayout rootView, ProgressBar snackbarBraveVanProgress) {
        this.root = rootView;
        this.snackbarBraveVanProgress = snackbarBraveVanProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SnackbarBraveVanBinding bind(View rootView) {
        int id = R.id.snackbar_brave_van_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
            return new SnackbarBraveVanBinding((LinearLayout) rootView, progress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
