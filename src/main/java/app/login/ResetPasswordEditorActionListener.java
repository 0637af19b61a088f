/*
 * Submits the reset-password email when the keyboard's done action fires in the email field. The
 * field's current text goes to the fragment's view model and the event is reported as consumed.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnerix.login.fragment.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final ResetPasswordFragment this$0;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ResetPasswordFragment this$0 = this.this$0;
        int defaultValue = ResetPasswordFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 6 is the IME "done" action
        if (actionId != 6) {
            // For other actions it returns false, so the TextView keeps its default handling.
            return false;
        }
        // The text is sent as typed; there is no trimming and no check for an empty field.
        this$0.getViewModel().sendEmailToResetPassword(textView.getText().toString());
        return true;
    }

    public ResetPasswordEditorActionListener(ResetPasswordFragment resetPasswordFragment) {
        this.this$0 = resetPasswordFragment;
    }
}
