package app.repositories

import android.content.Context
import app.preferences.BasculeConfigPreferences
import app.repository2.CentersRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig

class BasculeConfigProvider(
    private val context: Context,
    private val centersRepository: CentersRepository,
    private val basculeConfigPreferences: BasculeConfigPreferences,
    private val settingsRepository: SettingsRepository
) {
    fun getBasculeConfig(): BasculeConfig {
        // loadPersonalData is called four times, once per field, instead of being read once.
        return BasculeConfig(
            dateOfBirth = settingsRepository.loadPersonalData().birthdate,
            height = settingsRepository.loadPersonalData().height.toInt(),
            gender = settingsRepository.loadPersonalData().gender,
            activityLevel = settingsRepository.loadPersonalData().activityLevel,
        )
    }
}
