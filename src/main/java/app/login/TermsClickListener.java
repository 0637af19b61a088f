/*
 * Handles clicks on the terms-and-conditions fragment, with classId choosing the action. 0 goes
 * back through the hosting activity. Any other value shows the loading dialog and submits the
 * user's choices. Submitting reads two switches from the binding's titleText layout and calls
 * sendTerms with the push/email switch first and the general terms switch second.
 */
package app.login;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalnerix.login.fragment.TermsConditionsFragment;

import app.binding.LoginTermsBinding;
import app.binding2.GuidelineRecyclerBinding;
import app.format.LoadingUtil;
import login.viewmodel.TermsConditionsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
    public final int classId;
    public final TermsConditionsFragment this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                TermsConditionsFragment fragment = this.this$0;
                int defaultCode = TermsConditionsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // With no activity attached, the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                TermsConditionsFragment termsFragment = this.this$0;
                int termsDefaultCode = TermsConditionsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                // The loading (named pagerAdapter) shows before the send starts.
                LoadingUtil loadingDialog = termsFragment.pagerAdapter;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                TermsConditionsViewModel viewModel = termsFragment.getViewModel();
                GuidelineRecyclerBinding guidelineRecyclerBinding = termsFragment.binding;
                // The binding is checked before each read. If it is null, the call throws after
                // the loading dialog has already been shown, and nothing is sent.
                if (guidelineRecyclerBinding != null) {
                    // The general-terms state is read first but passed second to sendTerms; keep
                    // that argument order as written.
                    boolean generalChecked = ((LoginTermsBinding) guidelineRecyclerBinding.titleText).switchTermsGeneral.isChecked();
                    GuidelineRecyclerBinding guidelineRecyclerBinding2 = termsFragment.binding;
                    if (guidelineRecyclerBinding2 != null) {
                        viewModel.sendTerms(((LoginTermsBinding) guidelineRecyclerBinding2.titleText).switchTermsPushEmail.isChecked(), generalChecked);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public TermsClickListener(TermsConditionsFragment termsConditionsFragment, int classId) {
        this.classId = classId;
        this.this$0 = termsConditionsFragment;
    }
}
