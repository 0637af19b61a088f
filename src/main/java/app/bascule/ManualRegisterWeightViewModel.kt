package app.bascule

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repositories.ManualRegisterWeightRepository
import app.repository2.SettingsRepository

class ManualRegisterWeightViewModel(
    val settingsRepository: SettingsRepository,
    val manualRegisterWeightRepository: ManualRegisterWeightRepository
) : ViewModel() {

    /**
     * One-shot event carrying whether the last save succeeded.
     */
    val weightSaved = LiveEvent<Boolean>()

    // Any height unit other than centimeters means imperial units
    val isImperial: Boolean by lazy {
        // Only the exact string "cm" counts as metric; any other text, including an empty one, is
        // treated as imperial.
        settingsRepository.loadRegionalConfiguration().centimetersText != "cm"
    }

    /**
     * Sends the manual weighing; weightSaved tells whether it was saved.
     */
    fun saveWeight(height: Int, date: String, width: Double, imc: Double, size: Double, weightRange: Double) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                manualRegisterWeightRepository.saveManualRegisterWeight(
                    ManualRegisterWeightData(
                        date = date,
                        weight = width,
                        height = height,
                        imc = imc,
                        massFat = size,
                        massMuscle = weightRange
                    )
                )
            }
            weightSaved.value = result is Result.Success
        }
    }
}
