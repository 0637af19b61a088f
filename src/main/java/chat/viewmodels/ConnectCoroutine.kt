/*
 * Loads chat auth off the main thread; success connects the messenger with its access token,
 * reporting back to this view model, and failure posts connectFailed true.
 */
package chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import result.Result

internal suspend fun ConversationViewModel.connect() {
    val chatAuthResult = withContext(Dispatchers.IO) {
        chatAuthRepository.getChatAuth()
    }
    when (chatAuthResult) {
        is Result.Success -> messenger.connect(
            chatAuthResult.data.accessToken,
            this
        )
        is Result.Failure -> connectFailed.postValue(true)
    }
}
