package app.bascule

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

}
