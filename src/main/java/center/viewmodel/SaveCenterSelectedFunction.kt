/*
 * Updates settings on the IO dispatcher and tells the callback whether the result was a Success.
 */
package center.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

//region Save
class SaveCenterSelectedFunction(
    private val callback: (Boolean) -> Unit,
    private val viewModel: AccountSelectorViewModel
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.updateSettings()
        }
        // The callback runs on the caller's dispatcher, after withContext returns.
        callback.invoke(result is Result.Success)
    }

}
//endregion
