/*
 * Drives the home screen. New-message checks and processed notifications are published through
 * LiveEvent fields, and settings are refreshed when a notification broadcast arrives. After the
 * Parse installation saves, the device push token is stored locally and then registered. Every
 * coroutine runs in viewModelScope, so pending work stops when the view model is cleared.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.format.LiveEvent
import app.repository2.ConversationActiveRepository
import app.repository2.RegisterTokenRepository
import app.repository2.SettingsRepository
import app.repository2.hasNewMessages
import com.zalnerix.common.entities.uimodel.notifications.ParseNotification
import com.parse.ParseException
import com.parse.ParseInstallation

import kotlinx.coroutines.launch

class HomeViewModel(
    val registerTokenRepository: RegisterTokenRepository,
    val conversationActiveRepository: ConversationActiveRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val hasNewMessagesLiveData = LiveEvent<Boolean>()
    val newMessageLiveData = LiveEvent<String?>()

    fun checkNewMessages() {
        viewModelScope.launch {
            // The value is set from viewModelScope, whose dispatcher is the main thread.
            hasNewMessagesLiveData.value = conversationActiveRepository.hasNewMessages()
        }
    }

    fun processNewMessage(notification: ParseNotification) {
        viewModelScope.launch { ProcessNewMessageCoroutine(this@HomeViewModel, notification).run() }
    }

    /**
     * Once the Parse installation is saved, its push token is stored and registered with the back end.
     */
    fun saveCurrentInstallation(e: ParseException?) {
        // Nothing is stored when the save reported an exception or the installation has no device
        // token yet.
        if (e == null) {
            val token = ParseInstallation.getCurrentInstallation().deviceToken
            if (token != null) {
                registerTokenRepository.saveDeviceToken(token)
                // The token is saved locally before registration is launched in viewModelScope,
                // and this method returns without waiting for the registration.
                RegisterParseTokenCoroutine(viewModelScope, this, token).run()
            }
        }
    }

    /**
     * A notification broadcast arrived: the member's settings are fetched and saved again.
     */
    fun savePreferencesWhenIntentReceiver() {
        viewModelScope.launch { settingsRepository.updateSettings() }
    }

    companion object {
        const val defaultTab = 0
    }
}
