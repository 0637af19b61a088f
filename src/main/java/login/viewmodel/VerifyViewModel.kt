/*
 * Drives the e-mail verification screen: each action launches a coroutine in viewModelScope that
 * calls the repositories and reports back through the LiveEvent fields.
 */
package login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.signup.SignUpRepository
import kotlinx.coroutines.launch

class VerifyViewModel(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
) : ViewModel() {

    val loadingEvent: LiveEvent<Boolean> = LiveEvent()
    val newEmailSent: LiveEvent<Boolean> = LiveEvent()

    /** Reloads the member's settings to see whether the e-mail has been verified (see [CheckEmail]). */
    fun checkEmail() {
        viewModelScope.launch { CheckEmail(this@VerifyViewModel)() }
    }

    /**
     * The result lands in newEmailSent; each call launches a separate send, and earlier sends are
     * not cancelled.
     */
    fun resendEmailVerifyToken() {
        viewModelScope.launch { SendNewEmailCoroutine(this@VerifyViewModel).run() }
    }
}
