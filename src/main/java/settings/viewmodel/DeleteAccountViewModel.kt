/*
 * Starts account deletion through DeleteAccountCoroutine in viewModelScope, so the call is
 * cancelled when the view model is cleared. Its Boolean outcome is exposed through
 * deleteAccountResult.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import kotlinx.coroutines.launch
import settings.DeleteAccountRepository

class DeleteAccountViewModel(val deleteAccountRepository: DeleteAccountRepository, val settingsRepository: SettingsRepository) : ViewModel() {
    val deleteAccountResult = LiveEvent<Boolean>()

    fun deleteAccount() {
        viewModelScope.launch { DeleteAccountCoroutine() }
    }
}
