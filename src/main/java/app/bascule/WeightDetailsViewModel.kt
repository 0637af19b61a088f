/*
 * Holds one weighing for a details screen and sends it to a repository on request. saveBasculeData
 * maps the WeightData onto a WeightMeasurementData and runs the send on the IO dispatcher inside
 * viewModelScope. It then publishes on savingLiveData whether the result was a Result.Success. A
 * null weighing makes the save do nothing, so savingLiveData emits nothing.
 */
package app.bascule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.format.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repositories.SendWeightMeasurementsRepository
import app.repository2.SettingsRepository
import result.Result

class WeightDetailsViewModel(
    private val weightData: WeightData?,
    private val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    val detailsLiveData = LiveEvent<ArrayList<WeightDataDetails>>()

    val savingLiveData = LiveEvent<Boolean>()

    fun getWeightData(): WeightData? = weightData

    fun getRegionalSettings(): RegionalConfigurationDataSettings {
        return settingsRepository.loadRegionalConfiguration()
    }

    fun saveBasculeData() {
        // Field names differ between the two types: percentageWater goes to water, bodyFat to
        // massFat and basalMetabolism to tmb. Proteins travel only inside the basculeJSON text.
        val request = weightData?.let {
            WeightMeasurementData(
                weight = it.weight,
                imc = it.imc,
                muscleMass = it.muscleMass,
                water = it.percentageWater,
                calories = it.calories,
                massFat = it.bodyFat,
                adiposity = it.adiposity,
                tmb = it.basalMetabolism,
                date = it.date,
                basculeJSON = "{protein:${it.proteins}}",
                boneMass = it.boneMass
            )
        }

        if (request != null) {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    sendWeightMeasurementsRepository.sendMeasurements(request)
                }

                // Back on viewModelScope's main dispatcher after withContext returns, so the value
                // is set on the main thread; any non-success result publishes false.
                savingLiveData.value = result is Result.Success
            }
        }
    }
}
