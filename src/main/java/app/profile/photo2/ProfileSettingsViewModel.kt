package app.profile.photo2

import androidx.lifecycle.i0_2
import app.format.LiveEvent
import app.repository2.SettingsRepository

/**
 * Exposes settings and a one-shot error message for the settings screen.
 */
class ProfileSettingsViewModel(val settingsRepository: SettingsRepository) : i0_2() {
    val errorEvent = LiveEvent<String>()
}
