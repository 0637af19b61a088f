/*
 * Starts both loads at once, then posts the first non-empty result: sorted conversations, else
 * categories, else an error flag.
 */
package chat.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.initData(viewModel: MyChatViewModel) {
    val loadConversations = async { loadConversationsActive(viewModel) }
    val loadCategories = async { loadProfessionalCategories(viewModel) }

    if (loadConversations.await())
        viewModel.conversationsLiveData.value = viewModel.getSortedConversations()
    else if (loadCategories.await())
        viewModel.categoriesLiveData.value = viewModel.professionalCategories
    else
        viewModel.errorLiveData.value = true
}
