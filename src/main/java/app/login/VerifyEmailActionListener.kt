/*
 * When the result screen's action fires, shows the fragment's adapter, if any, and asks the view
 * model to check the email.
 */
package app.login

import app.dialog.ResultScreenFragment
import com.zalnerix.login.fragment.VerifyEmailFragment

class VerifyEmailActionListener(
    val fragment: VerifyEmailFragment
) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        // If the adapter is null, the show is skipped, but checkEmail still runs.
        fragment.adapter?.show()
        fragment.getViewModel().checkEmail()
    }
}
