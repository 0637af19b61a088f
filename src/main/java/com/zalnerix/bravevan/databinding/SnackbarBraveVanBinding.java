/*
 * Binds the progress snackbar's continue button, progress bar and percentage text to typed fields.
 * It has no inflate of its own: the enclosing list binding finds the snackbar's root view and
 * passes it to bind. bind checks the three ids in order and throws, naming the first one that is
 * missing.
 */
package com.zalnerix.bravevan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of the induction task list's progress snackbar (included in fragment_brave_van_list.xml): the
 * progress bar, its percentage and the continue button.
 */
public final class SnackbarBraveVanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnContinue;
    public final ProgressBar progressBar;
    public final AppCompatTextView tvPercentage;

    private SnackbarBraveVanBinding(ConstraintLayout root, Button btnContinue, ProgressBar progressBar,
            AppCompatTextView tvPercentage) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.progressBar = progressBar;
        this.tvPercentage = tvPercentage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SnackbarBraveVanBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the
        // missing view's id. For example, with no progress bar the button check passes and the
        // message names snackbar_brave_van_progress.
        missingId: {
            id = R.id.btn_snackbar_brave_van_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) break missingId;
            id = R.id.snackbar_brave_van_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.tv_snackbar_brave_van_percentage;
            AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) break missingId;
            // The view passed in must itself be a ConstraintLayout, or the cast throws.
            return new SnackbarBraveVanBinding((ConstraintLayout) rootView, btnContinue, progressBar, tvPercentage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
