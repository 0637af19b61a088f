/*
 * Holds the repositories that CooperTestRequest reads through and the cooperResult event it posts
 * to.
 */
package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository

class CooperTestViewModel constructor(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    internal val cooperResult: LiveEvent<CooperTestCompleteData> = LiveEvent()


    internal fun usesInches(): Boolean {
        // Any centimeters label other than exactly "cm" counts as inches.
        return settingsRepository.loadRegionalConfiguration().centimetersText != "cm"
    }

}
