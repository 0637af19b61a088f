/*
 * Passes a Parse notification to updateConversation and publishes the returned string, which may
 * be null, on newMessageLiveData.
 */
package app.home.viewmodel

import com.zalnerix.common.entities.uimodel.notifications.ParseNotification

class ProcessNewMessageCoroutine(
    private val viewModel: HomeViewModel,
    private val notification: ParseNotification
) {

    suspend fun run() {
        viewModel.newMessageLiveData.value = viewModel.conversationActiveRepository.updateConversation(notification)
    }

}
