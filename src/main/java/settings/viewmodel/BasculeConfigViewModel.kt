/*
 * Exposes the scale settings screen's state: both repositories, the events that the save action
 * writes into, and whether lengths are shown in imperial units.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repositories.BasculeConfigProvider
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigViewModel(
    val settingsRepository: SettingsRepository,
    val basculeConfigRepository: BasculeConfigProvider
) : ViewModel() {
    /**
     * Any label other than exactly "cm", such as "in", counts as imperial, and it is read again on
     * each access.
     */
    val usesImperialUnits: Boolean
        get() = settingsRepository.loadRegionalConfiguration().centimetersText != "cm"

    val basculeConfigState: LiveEvent<BasculeConfig> = LiveEvent()
    val saveResult: LiveEvent<Boolean> = LiveEvent()
}
