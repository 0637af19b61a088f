package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.signup.SignUpRepository

internal class VerifyViewModel(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
) : ViewModel() {

    val loadingEvent: LiveEvent<Boolean> = LiveEvent()
    /**
     * Carries true only when the repository returned Success; false covers every other result.
     */
    val newEmailSent: LiveEvent<Boolean> = LiveEvent()
}
