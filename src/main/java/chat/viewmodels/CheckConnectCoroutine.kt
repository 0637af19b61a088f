/*
 * Fetches chat auth on the IO dispatcher, then connects the messenger with the access token and
 * this view model as delegate, or posts connectFailed true.
 */
package chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import result.Result

internal suspend fun ConversationViewModel.checkIfConnect() {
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
