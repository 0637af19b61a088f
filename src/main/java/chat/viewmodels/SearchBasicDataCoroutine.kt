package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

/**
 * Any failure, from the lookup or from mapping the result, is swallowed, so conversationActive
 * keeps its previous value.
 */
internal suspend fun searchBasicData(viewModel: ConversationViewModel) {
    val conversationActiveLiveData = viewModel.conversationActive
    val conversationRepository = viewModel.conversationRepository
    val idConversation = viewModel.conversationId
    try {
        val conversationBasicData = conversationRepository.getConversationInfo(idConversation)
        try {
            conversationActiveLiveData.value = conversationBasicData.toConversationActive(
                userLoginInfo = viewModel.loginRepository.getLoginInfo()
            )
        } catch (e: Exception) {
        }
    } catch (e: Exception) {
    }
}
