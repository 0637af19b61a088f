/*
 * Sends the scale config to the settings repository on IO. It stores whether that worked in the
 * provider's preferences under responseKey, then posts the same Boolean to saveResult.
 */
package settings.viewmodel

import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SaveBasculeConfigAction(
    private val viewModel: BasculeConfigViewModel,
    private val config: BasculeConfig
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.updateScaleData(config)
        }
        val isSuccess = result is Result.Success
        viewModel.basculeConfigRepository.basculeConfigPreferences.apply {
            // The flag is written before the event is posted, and a failure stores false.
            preferences.edit().putBoolean(responseKey, isSuccess).apply()
        }
        viewModel.saveResult.value = isSuccess
    }
}
