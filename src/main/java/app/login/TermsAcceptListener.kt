/*
 * When the result screen fires its action, tells the terms-and-conditions fragment to submit the
 * registration.
 */
package app.login

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import app.dialog.ResultScreenFragment

class TermsAcceptListener(val fragment: SignUpTermsConditionsFragment) :
    ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.submitRegistration()
    }

}
