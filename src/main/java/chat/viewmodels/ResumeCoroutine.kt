/*
 * Reloads conversations. For the first folder it posts the list itself; for any other folder it
 * posts a has-conversations flag. When the list is empty, nothing is posted.
 */
package chat.viewmodels

import chat.ChatFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.resume(viewModel: MyChatViewModel, resumeAction: ChatFolder?) {
    val loadConversations = async { loadConversationsActive(viewModel) }

    if (loadConversations.await())
        if (resumeAction == ChatFolder.values().first())
            viewModel.conversationsLiveData.value = viewModel.conversationsActive
        else
            viewModel.hasConversationsLiveData.value = viewModel.conversationsActive.isNotEmpty()
}
