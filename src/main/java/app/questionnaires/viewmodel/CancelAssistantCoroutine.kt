/*
 * Tells the permission repository to switch the assistant config off on the IO dispatcher, then,
 * back on the launching context, posts false to sendResult whatever that call returned.
 */
package app.questionnaires.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelAssistantCoroutine(
    private val viewModel: BraveVanViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            CancelAssistantRequest(viewModel).run()
        }
        viewModel.sendResult.value = false
    }


    class CancelAssistantRequest(
        private val viewModel: BraveVanViewModel
    ) {
        suspend fun run() = viewModel.checkPropertyPermissionRepository.checkAssistantConfig(false)
    }
}
