/*
 * Holds the repositories and the lopdAccepted event that the acceptLOPD extension fills once the
 * request returns.
 */
package diet3

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.DietRepository
import app.repository2.SettingsRepository

class DietLOPDViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    val lopdAccepted = LiveEvent<Boolean>()
}
