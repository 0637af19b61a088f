package settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.preferences.VersionPreferences
import app.repositories.BasculeConfigProvider
import app.repository2.LogoutRepository
import app.repository2.SettingsRepository

/**
 * [ViewModel] for Setting fragment
 * and Delete the current session.
 *
 * @property logoutRepository Repository to handle the actions of logout in [SettingsViewModel]
 * @property settingsRepository Repository to obtain instances of [SettingsRepository]
 * @see ViewModel
 */
class SettingsViewModel(
    val versionPreferences: VersionPreferences,
    val basculeConfigRepository: BasculeConfigProvider,
    val logoutRepository: LogoutRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {


    /**
     * [LiveEvent] with the result of the sign off
     */
    internal val signOffResultLiveData: LiveEvent<Boolean> = LiveEvent()

    /**
     * Deletes the local data of the current session.
     */
    fun signOff() {
        viewModelScope.launch { signOffJob() }
    }

    fun clearSession() {
        // Clears the stored login, center and app preferences in one call.
        logoutRepository.clearAllPreferences()
    }

}
