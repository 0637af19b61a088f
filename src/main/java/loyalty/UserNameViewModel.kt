/*
 * Builds a display name by joining the saved first and last name with one space; personal data is
 * loaded separately for each part.
 */
package loyalty

import androidx.lifecycle.ViewModel
import app.repository2.CentersRepository
import app.repository2.SettingsRepository

class UserNameViewModel(
    private val settingsRepository: SettingsRepository,
    private val centersRepository: CentersRepository
) : ViewModel() {

    fun getFullName(): String {
        return "%s %s".format(
            settingsRepository.loadPersonalData().name,
            settingsRepository.loadPersonalData().lastName,
        )
    }
}
