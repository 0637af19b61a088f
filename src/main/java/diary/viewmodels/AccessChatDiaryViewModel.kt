package diary.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import org.koin.core.context.GlobalContext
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

    /**
     * Opens the chat: HomeActivity switches to its chat tab on this broadcast.
     */
    fun makeAccessToNewPlatform() {
        GlobalContext.get().get<Context>().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
    }
}
