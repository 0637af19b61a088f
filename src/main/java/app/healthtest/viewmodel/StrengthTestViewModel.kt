package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

class StrengthTestViewModel constructor(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * A null value means the fetch failed or no group could be charted.
     */
    internal val strengthResult: LiveEvent<StrengthTestCompleteData> = LiveEvent()

    // Cache for values by group
    internal var itemsByGroup: HashMap<String, ArrayList<StrengthTestDataItem>> = HashMap()

}
