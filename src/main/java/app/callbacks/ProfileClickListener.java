/*
 * Handles clicks on the progress tab of the profile in two ways: kind 0 branches on the clicked
 * view's id, and any other kind opens the weighing history through the health test screen. Kind 0
 * either starts the device sync permission flow, or checks the member's scale permission and then
 * navigates to weight registration. Every navigation reads navController from the owning fragment
 * and throws if it is still unset.
 */
package app.callbacks;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType;

import java.util.Objects;

import app.fit.FitPermissionDialog;
import app.dialog.DialogConfirmationDataSingleButton;
import app.dialog.SingleButtonDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda-replacement click listeners for profile progress actions (device sync, weight registration and weighing history).
 */
public final class ProfileClickListener implements View.OnClickListener {

    /**
     * 0 selects the branch keyed by view id; every other value takes the default branch.
     */
    public final int kind;

    /**
     * Typed as the progress tab fragment, so, unlike a generic target, no cast is needed when a
     * click arrives.
     */
    public final ProfileProgressTabFragment owner;

    /**
     * Stores the owner and kind without checking either.
     */
    public ProfileClickListener(ProfileProgressTabFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ProfileProgressTabFragment profileProgressTabFragment = owner;
                int initialState = ProfileProgressTabFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(profileProgressTabFragment, "this$0");
                // The same listener can serve several views, and the view id picks the action; ids
                // other than the two checked below are ignored.
                int id = view.getId();
                if (id == R.id.cardview_item_option) {
                    // Logs the device sync button event to Firebase Analytics.
                    FirebaseAnalytics.getInstance(profileProgressTabFragment.requireContext()).logEvent("Evnt_Btn_UserScreen_SynDevices", null);
                    // The callback wraps the fragment and becomes the permission dialog's
                    // listener, so the dialog's answer is delivered back to this tab.
                    ProgressRefreshCallback callback = new ProgressRefreshCallback(profileProgressTabFragment);
                    FitPermissionDialog fitPermissionDialog = new FitPermissionDialog();
                    fitPermissionDialog.setListener(callback);
                    // Shown as a child of the tab fragment with no tag.
                    fitPermissionDialog.show(profileProgressTabFragment.getChildFragmentManager(), null);
                    return;
                }
                if (id == R.id.item_button_with_icon) {
                    // The member's stored permissions tell whether the scale is active. Without an
                    // active scale, an information dialog is shown instead of navigating.
                    if (!profileProgressTabFragment.getViewModel().getSettingsRepository().loadMemberPermission().isActiveScale()) {
                        String serviceActiveText = profileProgressTabFragment.getString(R.string.txt_service_active);
                        Intrinsics.checkNotNullExpressionValue(serviceActiveText, "getString(R.string.txt_service_active)");
                        String contactCenterText = profileProgressTabFragment.getString(R.string.txt_contact_center);
                        Intrinsics.checkNotNullExpressionValue(contactCenterText, "getString(R.string.txt_contact_center)");
                        // Title and message come from string resources, with a single understood
                        // button; the fourth argument is null.
                        DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = new DialogConfirmationDataSingleButton(serviceActiveText, contactCenterText, profileProgressTabFragment.getString(R.string.btn_txt_it_is_understood), null);
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog();
                        singleButtonDialog.setConfirmationData(dialogConfirmationDataSingleButton);
                        singleButtonDialog.show(profileProgressTabFragment.getChildFragmentManager(), "");
                        return;
                    }
                    NavController navController = profileProgressTabFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Navigation happens only while main_profile is the current destination, so
                    // taps after leaving it do nothing.
                    if ((currentDestination != null && R.id.main_profile == currentDestination.getId())) {
                        navController.navigate(R.id.nav_to_register_weight, null, null);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ProfileProgressTabFragment profileProgressTabFragment = owner;
                int initialState = ProfileProgressTabFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(profileProgressTabFragment, "this$0");
                NavController navController = profileProgressTabFragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // The arguments open the health test with WEIGING_HISTORY, the test name left at
                // its default.
                NavToHealthTest navToHealthTest = new NavToHealthTest(new HealthTestArguments(null, ProgressProfileOptionsType.WEIGING_HISTORY));
                NavDestination currentDestination = navController.getCurrentDestination();
                // Checks that the current destination defines nav_to_health_test before
                // navigating, since navigate throws IllegalArgumentException for an action the
                // destination does not know.
                if ((currentDestination == null ? null : currentDestination.getAction(R.id.nav_to_health_test)) != null) {
                    navController.navigate(navToHealthTest);
                    return;
                }
                return;
            }
        }
    }
}
