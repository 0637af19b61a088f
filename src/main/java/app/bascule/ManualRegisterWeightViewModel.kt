package app.bascule

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
     * Sends the manual weighing through SaveWeightJob; weightSaved tells whether it was saved.
     */
    fun saveWeight(height: Int, date: String, width: Double, imc: Double, size: Double, weightRange: Double) {
        viewModelScope.launch {
            SaveWeightJob(this@ManualRegisterWeightViewModel, height, date, width, imc, size, weightRange).save()
        }
    }
}
