package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

class MeasurementsViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository

): ViewModel() {

    /**
     * Starts empty and is replaced wholesale on each successful load; keys are kept in map order,
     * so the first key becomes the shown type.
     */
    var measurementsByType: Map<Int, ArrayList<MeasurementsDataItem>>  = mapOf()
    /**
     * Null means the load failed or the data could not be turned into chart data.
     */
    val measurementsLiveData: LiveEvent<MeasurementsCompleteData?> = LiveEvent()


}
