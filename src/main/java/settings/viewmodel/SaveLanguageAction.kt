/*
 * Saves the chosen language by turning selectedCode into a language id inside the IO block. On
 * success it refreshes the stored settings and posts true to saveSuccess, and a failure posts
 * false.
 */
package settings.viewmodel

import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SaveLanguageAction(
    private val viewModel: ChangeLanguageViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            val code = viewModel.selectedCode.orEmpty()
            // Stays -1 when selectedCode is null, the list is missing, or no row has that code;
            // the first matching row wins.
            var languageId = -1
            viewModel.languages?.let { list ->
                for (language in list) {
                    if (language.codeLanguage == code) {
                        languageId = language.id
                        break
                    }
                }
            }
            viewModel.changeLanguageRepository.saveLanguages(languageId)
        }
        // Result types other than Success and Failure post nothing.
        when (result) {
            is Result.Success -> {
                // Runs after the IO block, on the caller's dispatcher. A failed settings fetch
                // skips saveSettings, but saveSuccess still becomes true.
                val settingsResult = viewModel.settingsRepository.getSettings()
                if (settingsResult is Result.Success) {
                    viewModel.settingsRepository.saveSettings(settingsResult.data as SettingsData)
                }
                viewModel.saveSuccess.value = true
            }
            is Result.Failure -> {
                viewModel.saveSuccess.value = false
            }
            else -> {}
        }
    }
}
