/*
 * Holds the repositories that SignUpData reads through this view model, plus the signUpResult
 * event it posts to.
 */
package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.LogoutRepository
import app.signup.SignUpRepository

class SignUpTermsConditionsViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val logoutRepositoryImpl: LogoutRepository,
    val signUpRepository: SignUpRepository,
) : ViewModel() {

    /**
     * Receives true or false once per sign-up attempt.
     */
    val signUpResult = LiveEvent<Boolean>()
}
