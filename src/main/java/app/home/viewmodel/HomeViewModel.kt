package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.format.LiveEvent
import app.repository2.ConversationActiveRepository
import app.repository2.RegisterTokenRepository
import app.repository2.SettingsRepository
import app.repository2.hasNewMessages
import com.zalnerix.common.entities.uimodel.notifications.ParseNotification

import kotlinx.coroutines.launch

class HomeViewModel(
    val registerTokenRepository: RegisterTokenRepository,
    val conversationActiveRepository: ConversationActiveRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val hasNewMessagesLiveData = LiveEvent<Boolean>()
    val newMessageLiveData = LiveEvent<String?>()

    fun checkNewMessages() {
        // Tied to viewModelScope, so the check is dropped when the view model is cleared.
        viewModelScope.launch {
            hasNewMessagesLiveData.value = conversationActiveRepository.hasNewMessages()
        }
    }

    fun processNewMessage(notification: ParseNotification) {
        viewModelScope.launch { ProcessNewMessageCoroutine(this@HomeViewModel, notification).run() }
    }

    companion object {
        /**
         * Index of the tab shown first.
         */
        const val defaultTab = 0
    }
}
