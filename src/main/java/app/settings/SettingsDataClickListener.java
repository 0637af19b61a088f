/*
 * Click handler for three settings entries, picked by the position given at construction. Position
 * 0 opens the action_basculeConfigFragment destination with an isSettings flag in its arguments.
 * Position 1 logs an analytics event and opens the data-download screen, and any other position
 * opens the assistant configuration screen. Each path reads the fragment's nav controller and
 * navigates only when the current destination declares the action; each throws if the controller
 * has not been set.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsDataClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance; any value other than 0 or 1 takes the default branch.
     */
    public final int position;
    public final MainSettingsFragment fragment;

    public SettingsDataClickListener(MainSettingsFragment fragment, int i) {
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
                NavController navController = settingsFragment.navController;
                if (navController != null) {
                    NavDestination safeCurrentDestinationId = navController.getCurrentDestination();
                    // The check runs before the bundle is built, so nothing is allocated when the
                    // tap is ignored.
                    if (safeCurrentDestinationId != null && safeCurrentDestinationId.getAction(R.id.action_basculeConfigFragment) != null) {
                        Bundle bundle = new Bundle();
                        // Tells the destination that it was opened from settings; the other two
                        // paths pass an empty bundle.
                        bundle.putBoolean("isSettings", true);
                        navController.navigate(R.id.action_basculeConfigFragment, bundle, null);
                        return;
                    }
                    return;
                }
                // Reached when the nav controller is still null. The helper throws
                // UninitializedPropertyAccessException, so the throw on the next line never runs.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 1:
                MainSettingsFragment settingsFragment2 = this.fragment;
                int defaultCode2 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // Logged even when navigation is then skipped, because it comes before the
                // destination check.
                FirebaseAnalytics.getInstance(settingsFragment2.requireContext()).logEvent("Evnt_Btn_UserScreen_DownloadMyData", null);
                NavController navController2 = settingsFragment2.navController;
                if (navController2 != null) {
                    Bundle bundle2 = new Bundle();
                    NavDestination safeCurrentDestinationId2 = navController2.getCurrentDestination();
                    if (safeCurrentDestinationId2 != null && safeCurrentDestinationId2.getAction(R.id.action_dataDownloadSettingsFragment) != null) {
                        navController2.navigate(R.id.action_dataDownloadSettingsFragment, bundle2, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                MainSettingsFragment settingsFragment3 = this.fragment;
                int defaultCode3 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                NavController navController3 = settingsFragment3.navController;
                if (navController3 != null) {
                    Bundle bundle3 = new Bundle();
                    NavDestination safeCurrentDestinationId3 = navController3.getCurrentDestination();
                    // When the current destination lacks this action, for example after a quick
                    // second tap has already moved on, the click does nothing.
                    if (safeCurrentDestinationId3 != null && safeCurrentDestinationId3.getAction(R.id.action_assistantConfigFragment) != null) {
                        navController3.navigate(R.id.action_assistantConfigFragment, bundle3, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }
}
