/*
 * Holds the assistant setting screen's state and launches each change in viewModelScope. The
 * action reads both repositories through this view model and reports the outcome on
 * assistantConfigState.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.SettingsRepository
import kotlinx.coroutines.launch
import settings.CheckPropertyPermissionRepository

class AssistantConfigViewModel(
    val settingsRepository: SettingsRepository,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository
) : ViewModel() {
    val assistantConfigState: LiveEvent<Boolean> = LiveEvent()

    /** Sends the new assistant setting (see [ChangeAssistantConfigAction]); the outcome arrives in [assistantConfigState]. */
    fun changeAssistantConfig(enabled: Boolean) {
        // A new action is built per call, so it carries only the requested value.
        viewModelScope.launch { ChangeAssistantConfigAction(this@AssistantConfigViewModel, enabled)() }
    }
}
