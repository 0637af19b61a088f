/*
 * Copies the last message, the new-message flag and the date of one conversation from the
 * repository's cached conversations onto the matching entry in the view model's list.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

internal fun updateConversationActiveWithNewMessage(viewModel: MyChatViewModel, idConversation: String) {

    val conversationActiveRepository = viewModel.conversationActiveRepository
    val conversationActive: ConversationActive? =
        try {
            conversationActiveRepository.conversations.first { it.id == idConversation }.toConversationActive(
                userId = conversationActiveRepository.loginRepository.getUserId()
            )
        } catch (e: NoSuchElementException) {
            // When no cached conversation has this id, nothing is updated.
            null
        }

    if (conversationActive != null) {
        // The conversation must already be in conversationsActive, because first throws
        // NoSuchElementException when no entry matches.
        viewModel.conversationsActive.first { it.idConversation == conversationActive.idConversation }.run {
            lastMessage = conversationActive.lastMessage
            isNewMessage = conversationActive.isNewMessage
            date = conversationActive.date
        }
    }
}
