package settings.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository
import settings.DeleteAccountRepository

/**
 * settingsRepository is held but not used by the delete coroutine.
 */
class DeleteAccountViewModel(val deleteAccountRepository: DeleteAccountRepository, val settingsRepository: SettingsRepository) : ViewModel() {
    val deleteAccountResult = LiveEvent<Boolean>()
}
