/*
 * A single switch listener serves the terms-and-conditions fragment (classId 0) and the assistant
 * configuration settings fragment (any other classId). The first branch enables the button held in
 * the binding's guideline field from the switch state. The second shows a loading dialog and asks
 * the view model to change the assistant setting to the new state. The held fragment is cast per
 * branch, so classId and fragment must match.
 */
package app.login;

import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;

import app.binding2.GuidelineRecyclerBinding;
import app.format.LoadingUtil;
import settings.viewmodel.AssistantConfigViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final Fragment this$0;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.classId) {
            case 0:
                TermsConditionsFragment termsFragment = (TermsConditionsFragment) this.this$0;
                int defaultCode = TermsConditionsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                GuidelineRecyclerBinding guidelineRecyclerBinding = termsFragment.binding;
                // A null binding throws UninitializedPropertyAccessException instead of leaving
                // the button unchanged.
                if (guidelineRecyclerBinding != null) {
                    ((Button) guidelineRecyclerBinding.guideline).setEnabled(isChecked);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                AssistantConfigFragment assistantFragment = (AssistantConfigFragment) this.this$0;
                int defaultValue = AssistantConfigFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(assistantFragment, "this$0");
                // The loading (named viewPagerAdapter) shows before the change request starts.
                LoadingUtil loadingDialog = assistantFragment.viewPagerAdapter;
                // If no loading dialog exists, the request is still sent, just without the dialog.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                AssistantConfigViewModel viewModel = assistantFragment.getViewModel();
                // The new checked state is passed directly as the requested setting.
                viewModel.changeAssistantConfig(isChecked);
                break;
        }
    }

    public TermsCheckedChangeListener(Fragment fragment, int classId) {
        this.classId = classId;
        this.this$0 = fragment;
    }
}
