/*
 * Exposes a settings repository and a one-shot String event that observers can watch.
 */
package app.qr

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.SettingsRepository

class SettingsViewModel(val settingsRepository: SettingsRepository) : ViewModel(){

    val resultEvent = LiveEvent<String>()

}
