/*
 * Refills the view model's shared conversation list from the repository and reports whether
 * anything is left in it.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import result.Result

internal suspend fun loadConversationsActive(viewModel: MyChatViewModel): Boolean {
    var result = viewModel.conversationActiveRepository.getConversationsActive(clear = true)
    // The list is cleared before the result is checked, so a failed load leaves it empty and
    // returns false.
    viewModel.conversationsActive.clear()
    if (result is Result.Success) {
        viewModel.conversationsActive.addAll(result.data
            .filter { it.lastMessage.isNotEmpty() }
        )
    }
    return viewModel.conversationsActive.isNotEmpty()
}
