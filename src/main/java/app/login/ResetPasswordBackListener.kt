/*
 * After the result screen's action, sends the host activity a back press; it does nothing if the
 * fragment has no activity.
 */
package app.login

import com.zalnerix.login.fragment.ResetPasswordFragment
import app.dialog.ResultScreenFragment

class ResetPasswordBackListener(private val fragment: ResetPasswordFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        (fragment.activity)?.onBackPressed()
    }
}
