/*
 * Assembles a BasculeConfig from the personal data held by the settings repository.
 */
package app.repositories

import android.content.Context
import app.preferences.BasculeConfigPreferences
import app.repository2.CentersRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigProvider(
    val context: Context,
    val centersRepository: CentersRepository,
    val basculeConfigPreferences: BasculeConfigPreferences,
    val settingsRepository: SettingsRepository
) {
    fun getBasculeConfig(): BasculeConfig {
        // loadPersonalData is called once for each field, so each field comes from its own load.
        // Birthdate, gender and activity level are passed as they are, and height goes through
        // toInt.
        return BasculeConfig(
            birthdate = settingsRepository.loadPersonalData().birthdate,
            height = settingsRepository.loadPersonalData().height.toInt(),
            gender = settingsRepository.loadPersonalData().gender,
            activityLevel = settingsRepository.loadPersonalData().activityLevel,
        )
    }
}
