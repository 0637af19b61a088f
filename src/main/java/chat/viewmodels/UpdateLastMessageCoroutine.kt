/*
 * Takes the last message of the current conversation from the repository's cached conversations.
 * If one is found, it posts the message and marks the messages read.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.toMessage
import com.zalnerix.common.entities.uimodel.chat.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateLastMessage(viewModel: ConversationViewModel) {
    // The lookup runs on the IO dispatcher, the result is published on the caller's context
    val msg: Message? = withContext(Dispatchers.IO) {
        try {
            val conversationRepository = viewModel.conversationRepository
            val idConversation = viewModel.idConversation
            val conversationBasicData =
                conversationRepository.conversations.first { it.id == idConversation }
            conversationBasicData.messages.last().toMessage()
        } catch (e: Exception) {
            // Returns null when the conversation is missing or its message list is empty, since
            // first and last throw in those cases.
            null
        }
    }
    if ((msg != null)) {
        viewModel.newMessage.value = msg
        // This call runs only when a message was found.
        viewModel.markMessagesRead()
    }
}
