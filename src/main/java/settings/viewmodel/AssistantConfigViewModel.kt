package settings.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository
import settings.CheckPropertyPermissionRepository

class AssistantConfigViewModel(
    val settingsRepository: SettingsRepository,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository
) : ViewModel() {
    /**
     * Emits the outcome of each assistant config change; false covers both a failed check and a
     * failed settings update.
     */
    val assistantConfigState: LiveEvent<Boolean> = LiveEvent()
}
