package app.profile.photo2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository

/**
 * Exposes settings and a one-shot error message for the settings screen.
 */
class ProfileSettingsViewModel(val settingsRepository: SettingsRepository) : ViewModel() {
    val errorEvent = LiveEvent<String>()

    /**
     * The member's full name shown on the profile screen.
     */
    val nameText = MutableLiveData<String>()
}
