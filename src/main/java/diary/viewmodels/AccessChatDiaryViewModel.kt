package diary.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.repository2.ConversationActiveRepository
import app.repository2.hasNewMessages

class AccessChatDiaryViewModel(
    private val conversationActiveRepository: ConversationActiveRepository
) : ViewModel() {
    val hasNewMessages = LiveEvent<Boolean>()

    // Consulta al repositorio si hay mensajes nuevos y publica el resultado
    fun hasNewMessages() {
        viewModelScope.launch {
            hasNewMessages.value = conversationActiveRepository.hasNewMessages()
        }
    }
}
