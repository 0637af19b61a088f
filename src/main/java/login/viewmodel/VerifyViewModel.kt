package login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.signup.SignUpRepository
import kotlinx.coroutines.launch

internal class VerifyViewModel(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
) : ViewModel() {

    val loadingEvent: LiveEvent<Boolean> = LiveEvent()
    /**
     * Carries true only when the repository returned Success; false covers every other result.
     */
    val newEmailSent: LiveEvent<Boolean> = LiveEvent()

    fun resendEmailVerifyToken() {
        viewModelScope.launch { SendNewEmailCoroutine(this@VerifyViewModel).run() }
    }
}
