/*
 * Click handler for settings entries, with one class serving three views that are chosen by a
 * fixed position. Position 0 leaves the screen through the activity's back handling. Position 1
 * logs an analytics event and opens the delete-account screen, and any other position opens the
 * data-access screen. Both navigations go through the fragment's nav controller and run only when
 * the current destination declares the action.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsAccountClickListener implements View.OnClickListener {
    /**
     * Selects the action at click time: 0, 1, or any other value for the default branch.
     */
    public final int position;
    public final MainSettingsFragment fragment;

    public SettingsAccountClickListener(MainSettingsFragment fragment, int i) {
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
                ComponentActivity activity = settingsFragment.getActivity();
                // getActivity may return null when the fragment is detached, in which case the tap is
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                MainSettingsFragment settingsFragment2 = this.fragment;
                int defaultCode2 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // Logged before navigating, so the event is recorded even when the navigation
                // below is skipped. requireContext throws if the fragment is no longer attached.
                FirebaseAnalytics.getInstance(settingsFragment2.requireContext()).logEvent("Evnt_Btn_UserScreen_CancelAccount", null);
                NavController navController = settingsFragment2.navController;
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    NavDestination safeCurrentDestinationId = navController.getCurrentDestination();
                    // Because navigation happens only when the current destination has this
                    // action, a second tap after the screen has already changed does nothing.
                    if (safeCurrentDestinationId != null && safeCurrentDestinationId.getAction(R.id.action_deleteAccountSettingsFragment) != null) {
                        navController.navigate(R.id.action_deleteAccountSettingsFragment, bundle, null);
                        return;
                    }
                    return;
                }
                // A null nav controller means the fragment has not set it yet. This Kotlin helper
                // throws UninitializedPropertyAccessException, so the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                MainSettingsFragment settingsFragment3 = this.fragment;
                int defaultCode3 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                NavController navController2 = settingsFragment3.navController;
                if (navController2 != null) {
                    Bundle bundle2 = new Bundle();
                    NavDestination safeCurrentDestinationId2 = navController2.getCurrentDestination();
                    // Same guard as above, for the data-access action.
                    if (safeCurrentDestinationId2 != null && safeCurrentDestinationId2.getAction(R.id.action_dataAccessSettingsFragment) != null) {
                        navController2.navigate(R.id.action_dataAccessSettingsFragment, bundle2, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }
}
