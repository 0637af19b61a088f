/*
 * Click handler for three account entries of the settings screen, picked by the position given at
 * construction. Position 0 signs the user out: it runs the fragment's optional sign-out handler,
 * logs an analytics event and then asks the view model to sign off. Position 1 opens the
 * terms-of-use screen. Any other position logs an analytics event and opens the change-language
 * screen. Navigation runs only when the current destination declares the action.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import app.format.SignOutHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import settings.viewmodel.SettingsViewModel;


import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsSessionClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance; any value other than 0 or 1 takes the default branch.
     */
    public final int position;
    public final MainSettingsFragment fragment;

    public SettingsSessionClickListener(MainSettingsFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                MainSettingsFragment settingsFragment = this.fragment;
                int defaultCode = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SignOutHandler signOutHandler = settingsFragment.signOutHandler;
                // The handler is optional; without one, sign-out still goes ahead through the view
                // model.
                if (signOutHandler != null) {
                    signOutHandler.onSignOut();
                }
                // Logged after the handler runs and before signOff. requireContext throws if the
                // fragment is detached, and in that case signOff is not reached.
                FirebaseAnalytics.getInstance(settingsFragment.requireContext()).logEvent("cerrar_sesion", null);
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                viewModel.signOff();
                return;
            case 1:
                MainSettingsFragment settingsFragment2 = this.fragment;
                int defaultCode2 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                NavController navController = settingsFragment2.navController;
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    NavDestination safeCurrentDestinationId = navController.getCurrentDestination();
                    // Guarded so that a tap is ignored while the current destination lacks this
                    // action, such as just after navigating.
                    if (safeCurrentDestinationId != null && safeCurrentDestinationId.getAction(R.id.action_termsOfUseSettingsFragment) != null) {
                        navController.navigate(R.id.action_termsOfUseSettingsFragment, bundle, null);
                        return;
                    }
                    return;
                }
                // Reached only when the nav controller is null. The Kotlin helper throws
                // UninitializedPropertyAccessException, so the next throw is never hit.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                MainSettingsFragment settingsFragment3 = this.fragment;
                int defaultCode3 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                // Logged first, so the event is recorded even when the navigation below is
                // skipped.
                FirebaseAnalytics.getInstance(settingsFragment3.requireContext()).logEvent("Evnt_Btn_UserScreen_ChangeMyData", null);
                NavController navController2 = settingsFragment3.navController;
                if (navController2 != null) {
                    Bundle bundle2 = new Bundle();
                    NavDestination safeCurrentDestinationId2 = navController2.getCurrentDestination();
                    if (safeCurrentDestinationId2 != null && safeCurrentDestinationId2.getAction(R.id.action_changeLanguageFragment) != null) {
                        navController2.navigate(R.id.action_changeLanguageFragment, bundle2, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }
}
