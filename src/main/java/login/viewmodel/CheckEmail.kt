/*
 * Loads settings from the settings repository on the IO dispatcher and reports through
 * loadingEvent whether that worked, saving the fetched settings first on success.
 */
package login.viewmodel

import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class CheckEmail(private val viewModel: VerifyViewModel) {
    suspend operator fun invoke() {
        val repositoryResult = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.getSettings()
        }
        when (repositoryResult) {
            is Result.Success -> {
                // The save runs in the caller's coroutine context, after withContext has returned.
                viewModel.settingsRepository.saveSettings(repositoryResult.data as SettingsData)
                viewModel.loadingEvent.value = true
            }

            is Result.Failure -> {
                viewModel.loadingEvent.value = false
            }
        }
    }
}
