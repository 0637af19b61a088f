package settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.PersonalDataRepository
import app.repository2.SettingsRepository
import com.google.gson.Gson
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * [ViewModel] for show personal information of user.
 *
 * @property context [Context] to receive in constructor
 * @property settingsRepository settings repository
 * @property personalDataRepositoryImpl repository to handle the logic of fetching personal data
 * @see ViewModel
 * @see SettingsViewModel
 */
internal class PersonalInformationSettingsViewModel(
    val context: Context,
    private val settingsRepository: SettingsRepository,
    val personalDataRepositoryImpl: PersonalDataRepository,
) : ViewModel() {


    /**
     * [LiveEvent] with [PersonalData]
     */
    val personalDataLiveData: LiveEvent<PersonalData> = LiveEvent()


    /**
     * [LiveEvent] with a [String] error message
     */
    val errorMessageLiveData: LiveEvent<String> = LiveEvent()


    /**
     * It Gets all the regional configuration data saved in the shared preferences
     *
     * @see RegionalConfigurationDataSettings
     *
     * @return regional data [RegionalConfigurationDataSettings]
     */
    fun getRegionalConfigurationSettings(): RegionalConfigurationDataSettings {
        // A new Gson instance parses the stored JSON on every call; the result reflects whatever
        // the preferences hold at that moment.
        return Gson()
            .fromJson(
                personalDataRepositoryImpl.settingsPreferences.regionalConfiguration,
                RegionalConfigurationDataSettings::class.java
            )
    }
}
