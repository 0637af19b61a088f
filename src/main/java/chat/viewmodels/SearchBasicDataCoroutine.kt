/*
 * Fetches a conversation's info by the view model's id and posts it as a ConversationActive for
 * the current user.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

internal suspend fun searchBasicData(viewModel: ConversationViewModel) {
    val conversationActiveLiveData = viewModel.conversationActive
    val conversationRepository = viewModel.conversationRepository
    val idConversation = viewModel.idConversation
    // Errors from the fetch or the conversion are swallowed, so conversationActive keeps its
    // previous value.
    try {
        val conversationBasicData = conversationRepository.getConversationInfo(idConversation)
        try {
            conversationActiveLiveData.value = conversationBasicData.toConversationActive(
                userId = viewModel.loginRepository.getUserId()
            )
        } catch (e: Exception) {
        }
    } catch (e: Exception) {
    }
}
