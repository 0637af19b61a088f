/*
 * Keeps the induction form's submit button in step with an observed Boolean. Each value delivered
 * to this Observer sets whether the button is enabled.
 */
package app.questionnaire2;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;

import formbindings.InductionFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InductionFormObserver implements Observer<Boolean> {
    public final InductionFormFragment this$0;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean enabled) {
        InductionFormFragment this$0 = this.this$0;
        int defaultValue = InductionFormFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InductionFormBinding fragmentInductionFormBinding = this$0.binding;
        // If the binding is still null, the update throws UninitializedPropertyAccessException.
        // Values must only arrive while the fragment's binding is set.
        if (fragmentInductionFormBinding != null) {
            // A null value throws here rather than being treated as false.
            Intrinsics.checkNotNullExpressionValue(enabled, "it");
            ((Button) fragmentInductionFormBinding.submitButton).setEnabled(enabled.booleanValue());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public InductionFormObserver(InductionFormFragment inductionFormFragment) {
        this.this$0 = inductionFormFragment;
    }
}
