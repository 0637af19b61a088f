/*
 * A single switch listener serves two fragments, chosen by the classId given at construction.
 * Value 0 serves the sign-up terms fragment and any other value serves the notification notices
 * settings fragment. Each branch casts the held fragment to the type it expects, so a classId
 * paired with the wrong fragment throws ClassCastException on the first toggle.
 */
package app.login;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;

import databinding.FragmentSignInTermsConditionsBinding;
import app.bindings.NotificationNoticesSettingsBinding;
import settings.viewmodel.NotificationNoticesSettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. Only 0 is special; negatives and every other value
     * run the notification branch.
     */
    public final int classId;
    public final Fragment this$0;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.classId) {
            case 0:
                SignUpTermsConditionsFragment signUpFragment = (SignUpTermsConditionsFragment) this.this$0;
                int defaultTab = SignUpTermsConditionsFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                FragmentSignInTermsConditionsBinding signUpBinding = signUpFragment.binding;
                // The create-account button is enabled exactly while the terms box is checked. A
                // null binding throws UninitializedPropertyAccessException naming binding, rather
                // than being skipped.
                if (signUpBinding != null) {
                    ((Button) signUpBinding.createAccountButton).setEnabled(isChecked);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                NotificationNoticesSettingsFragment notificationFragment = (NotificationNoticesSettingsFragment) this.this$0;
                int defaultValue = NotificationNoticesSettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                NotificationNoticesSettingsBinding notificationNoticesSettingsBinding = notificationFragment.binding;
                if (notificationNoticesSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE. secondView is shown before either view-model call, so it is
                // visible even if those calls throw.
                notificationNoticesSettingsBinding.secondView.setVisibility(0);
                NotificationNoticesSettingsViewModel notificationViewModel = notificationFragment.getNotificationViewModel();
                // The view model receives the new state twice: first as its enabled flag, then as
                // a member preference change request. Keep both calls when editing this branch.
                notificationViewModel.setNotificationsEnabled(isChecked);
                notificationViewModel.changeMemberPreferenceNotificationValue(isChecked);
                break;
        }
    }

    public FragmentCheckedChangeListener(Fragment fragment, int classId) {
        this.classId = classId;
        this.this$0 = fragment;
    }
}
