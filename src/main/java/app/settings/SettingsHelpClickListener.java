/*
 * Click handler for three help and profile entries of the settings screen, picked by the position
 * given at construction. Positions 0 and 1 look up a public URL in the center settings, reached
 * through the fragment's view model, and open it in a viewing app. Any other position navigates to
 * the personal-information screen when the current destination allows it. A failed lookup or the
 * lack of a viewing app ends the click without an error.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import android.content.Intent;
import android.net.Uri;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import settings.viewmodel.SettingsViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsHelpClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance: 0 opens the FAQ link, 1 opens the getPublicLOPDUrl link, and any
     * other value navigates.
     */
    public final int position;
    public final MainSettingsFragment fragment;

    public SettingsHelpClickListener(MainSettingsFragment fragment, int i) {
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
                Context context = settingsFragment.requireContext();
                // Like case 1, this chain is guarded, so a failed settings lookup leaves the
                // URL as null.
                String faqUrl = null;
                try {
                    // Any exception along this chain, including a null link in it, is caught by
                    // the block below.
                    faqUrl = settingsFragment.getViewModel().getSettingsRepository().loadCenterSettings().getCenterSetting().getPublicFAQUrl();
                } catch (Exception ignored) {
                    // Missing center settings leave the URL as null.
                }
                openUrl(context, faqUrl);
                return;
            case 1:
                MainSettingsFragment settingsFragment2 = this.fragment;
                int defaultCode2 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                // Logged before the lookup, so the event is recorded even when no page opens.
                FirebaseAnalytics.getInstance(settingsFragment2.requireContext()).logEvent("Evnt_Btn_UserScreen_PrivacyPolicy", null);
                Context context2 = settingsFragment2.requireContext();
                SettingsViewModel viewModel = settingsFragment2.getViewModel();
                // Unlike case 0, a null view model throws here, outside the guarded block, instead
                // of leaving the URL null.
                Objects.requireNonNull(viewModel);
                // Stays null when the lookup fails; openUrl then opens nothing.
                String url = null;
                try {
                    url = viewModel.getSettingsRepository().loadCenterSettings().getCenterSetting().getPublicLOPDUrl();
                } catch (Exception ignored) {
                    // Missing center settings leave the URL as null.
                }
                openUrl(context2, url);
                return;
            default:
                MainSettingsFragment settingsFragment3 = this.fragment;
                int defaultCode3 = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                NavController navController = settingsFragment3.navController;
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    NavDestination safeCurrentDestinationId = navController.getCurrentDestination();
                    // Navigation happens only when the current destination declares this action,
                    // so a repeated tap after leaving the screen does nothing.
                    if (safeCurrentDestinationId != null && safeCurrentDestinationId.getAction(R.id.action_personalInformationSettingsFragment) != null) {
                        navController.navigate(R.id.action_personalInformationSettingsFragment, bundle, null);
                        return;
                    }
                    return;
                }
                // A null nav controller makes this Kotlin helper throw
                // UninitializedPropertyAccessException, so the following throw is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }

    /** Opens the page in the browser; without a URL nothing opens. */
    private static void openUrl(Context context, String url) {
        if (url != null) {
            try {
                // ACTION_VIEW asks the system for an app that can show the parsed URI, so the
                // link's scheme decides which app, if any, receives it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link.
            }
        }
    }
}
