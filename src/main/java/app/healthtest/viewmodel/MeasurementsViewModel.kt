/*
 * Keeps measurement lists grouped by an integer type key and a one-shot event for the screen.
 * requestMeasure runs RequestMeasurementsDataCoroutine in viewModelScope, which fills the map and
 * posts the first type. changeTypeSelected reads that map afterwards, so it only finds real lists
 * once a load has succeeded.
 */
package app.healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import kotlinx.coroutines.launch

class MeasurementsViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository

): ViewModel() {

    /**
     * Replaced as a whole on each successful load and empty until then.
     */
    var measurementsByType: Map<Int, ArrayList<MeasurementsDataItem>>  = mapOf()
    val measurementsLiveData: LiveEvent<MeasurementsCompleteData?> = LiveEvent()

    fun requestMeasure(context: Context) {
        viewModelScope.launch { RequestMeasurementsDataCoroutine(this@MeasurementsViewModel, context)(this) }
    }

    /**
     * Shows the chosen measurement type from the lists kept in measurementsByType.
     */
    fun changeTypeSelected(itemSelected: Int, context: Context) {
        viewModelScope.launch {
            // An unknown type or an unloaded map yields an empty list instead of null.
            MeasurementsChangeTypeCoroutine(
                itemSelected, this@MeasurementsViewModel, measurementsByType[itemSelected] ?: arrayListOf(), context
            ).run()
        }
    }
}
