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
import pricing.PriceFormatter;
import sa.r1_2;
import sa.z1_2;
import u3.o_2;
import u3.z_2;

/**
 * Lambda-replacement click listeners for profile progress actions (device sync, weight registration and weighing history).
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Every branch acts on this fragment, and it is never replaced after construction.
     */
    public final ProfileProgressTabFragment owner;

    public ProfileClickListener(ProfileProgressTabFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 serves two views and tells them apart by view id. Any other kind opens the
        // weighing history.
        switch (kind) {
            case 0: {
                ProfileProgressTabFragment profileProgressTabFragment = owner;
                int initialState = ProfileProgressTabFragment.INITIAL_STATE;
                n0.b_2.u(profileProgressTabFragment, "this$0");
                int id = view.getId();
                // The sync tap is logged first, and then the fit permission dialog opens.
                // ProgressRefreshCallback is notified with the dialog's result.
                if (id == R.id.cardview_item_option) {
                    // Logs the device sync button event to Firebase Analytics.
                    z1_2 measurement = FirebaseAnalytics.getInstance(profileProgressTabFragment.Q1()).a;
                    Objects.requireNonNull(measurement);
                    measurement.a(new r1_2(measurement, null, "Evnt_Btn_UserScreen_SynDevices", null, false));
                    ProgressRefreshCallback callback = new ProgressRefreshCallback(profileProgressTabFragment);
                    FitPermissionDialog fitPermissionDialog = new FitPermissionDialog();
                    fitPermissionDialog.listener = callback;
                    fitPermissionDialog.d2(profileProgressTabFragment.X0(), null);
                    return;
                }
                if (id == R.id.item_button_with_icon) {
                    // profileLiveData must already hold a value here, because its isActiveScale
                    // result is read directly. Without an active scale, an information dialog is
                    // shown instead of navigating.
                    if (!profileProgressTabFragment.getViewModel().profileLiveData.d().isActiveScale()) {
                        String serviceActiveText = profileProgressTabFragment.getString(R.string.txt_service_active);
                        n0.b_2.t(serviceActiveText, "getString(R.string.txt_service_active)");
                        String contactCenterText = profileProgressTabFragment.getString(R.string.txt_contact_center);
                        n0.b_2.t(contactCenterText, "getString(R.string.txt_contact_center)");
                        DialogConfirmationDataSingleButton dialogConfirmationDataSingleButton = new DialogConfirmationDataSingleButton(serviceActiveText, contactCenterText, profileProgressTabFragment.getString(R.string.btn_txt_it_is_understood), new PriceFormatter());
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog();
                        singleButtonDialog.confirmationData = dialogConfirmationDataSingleButton;
                        singleButtonDialog.d2(profileProgressTabFragment.X0(), "");
                        return;
                    }
                    o_2 navController = profileProgressTabFragment.navController;
                    if (navController == null) {
                        n0.b_2.O("navController");
                        throw null;
                    }
                    z_2 currentDestination = navController.f();
                    // Navigation happens only from main_profile, so repeated taps during the
                    // transition are ignored.
                    if ((currentDestination != null && R.id.main_profile == currentDestination.C)) {
                        navController.j(R.id.nav_to_register_weight, null, null);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ProfileProgressTabFragment profileProgressTabFragment = owner;
                int initialState = ProfileProgressTabFragment.INITIAL_STATE;
                n0.b_2.u(profileProgressTabFragment, "this$0");
                o_2 navController = profileProgressTabFragment.navController;
                if (navController == null) {
                    n0.b_2.O("navController");
                    throw null;
                }
                // The arguments open the health test with WEIGING_HISTORY. The values 1 and null
                // form the default mask that leaves the first field at its default.
                NavToHealthTest navToHealthTest = new NavToHealthTest(new HealthTestArguments(null, ProgressProfileOptionsType.WEIGING_HISTORY, 1, null));
                z_2 currentDestination = navController.f();
                // Navigation happens only when the current destination defines nav_to_health_test.
                // Otherwise the click is ignored instead of throwing.
                if ((currentDestination == null ? null : currentDestination.k(R.id.nav_to_health_test)) != null) {
                    navController.l(navToHealthTest);
                    return;
                }
                return;
            }
        }
    }
}
