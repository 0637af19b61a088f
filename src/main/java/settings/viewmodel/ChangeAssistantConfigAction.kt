/*
 * Runs the assistant change as two IO steps: the permission check first, then a settings update
 * only if the check succeeded, and posts a single Boolean to the view model.
 */
package settings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class ChangeAssistantConfigAction(
    private val viewModel: AssistantConfigViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.checkPropertyPermissionRepository.checkAssistantConfig(enabled)
        }
        // A result that is neither Success nor Failure leaves assistantConfigState untouched.
        if (result is Result.Success) {
            val settingsResult = withContext(Dispatchers.IO) {
                viewModel.settingsRepository.updateSettings()
            }
            // True only when both calls succeed, so a failed update posts false.
            viewModel.assistantConfigState.value = settingsResult is Result.Success
        } else if (result is Result.Failure) {
            viewModel.assistantConfigState.value = false
        }
    }
}
