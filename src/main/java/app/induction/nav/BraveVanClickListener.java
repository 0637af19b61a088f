/*
 * Handles two kinds of click on the BraveVan list screen, chosen by kind. Kind 0 goes to the QR
 * destination, and any other kind hides the assistant snackbar with a slide-down animation. The
 * fragment's navController and binding are read at click time, so both must be set before the view
 * can be clicked.
 */
package app.induction.nav;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.proyecto.fitnessone.R;
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment;

import com.zalnerix.bravevan.databinding.FragmentBraveVanListBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Kind 0 opens the QR reader; any other kind hides the induction assistant snackbar.
 */
public final class BraveVanClickListener implements View.OnClickListener {
    public final int kind;
    public final BraveVanListFragment fragment;

    public BraveVanClickListener(BraveVanListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NavController navController = fragment.navController;
                // May be null before the graph is set, hence the null check below.
                NavDestination destination = navController.getCurrentDestination();
                // Navigate only while the list is still the current destination
                if (destination != null && R.id.induction_assistant_list_fragment == destination.getId()) {
                    // Null arguments and options make the call use the defaults defined for the
                    // nav_to_qr action in the graph.
                    navController.navigate(R.id.nav_to_qr, null, null);
                }
                return;
            }
            default: {
                FragmentBraveVanListBinding binding = fragment.binding;
                View snackbar = binding.snackbarBraveVan.root;
                // The animation starts before the view is set to GONE, so the slide-down starts
                // before the view leaves the layout.
                snackbar.startAnimation(AnimationUtils.loadAnimation(snackbar.getContext(), R.anim.anim_bottom_down));
                snackbar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
