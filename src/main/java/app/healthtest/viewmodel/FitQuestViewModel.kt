/*
 * Fetches the user's weight history on IO and maps each entry to a FitQuestValue with a date
 * formatted for the context. It posts that list with a four-row unit table to fitQuestData. It
 * then hands the same data to FitQuestChartRequest in the same coroutine, so chartData is always
 * posted after fitQuestData.
 */
package app.healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.DateUtils
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.linechart.LineChartData
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestValue
import com.zalnerix.common.entities.uimodel.healthtest.PairTableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result
import kotlin.math.roundToInt

class FitQuestViewModel(
    val context: Context,
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
): ViewModel(){
    internal val fitQuestData: LiveEvent<FitQuestData> = LiveEvent()
    internal val chartData: LiveEvent<LineChartData> = LiveEvent()

    /**
     * The FitQuest screen's request: the member's readings are the weighings (weight, muscle, fat and water by
     * date, the latest first) of the weight history; a failed request leaves the screen without readings.
     */
    fun fitQuestDataRequest() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getWeightHistory(loginRepository.getUserId(), 100)
            }
            // Unlike the other requests, which post null on failure, any non-Success result ends
            // the coroutine without posting either event.
            if (result !is Result.Success) return@launch
            // Weight keeps its fraction as a float; muscle, fat and water are rounded with
            // roundToInt, so 31.5 becomes 32 and 31.4 becomes 31.
            val values = (result.data as WeightHistory).history.map {
                FitQuestValue(it.weight.toFloat(), it.massMuscle.roundToInt(), it.massFat.roundToInt(), it.water.roundToInt(),
                    with(DateUtils) { it.dateScale.formatLongDate(context) })
            }
            // Each table row pairs a label with its unit: weight and muscle in kg, fat and water
            // in %.
            val table = PairTableData(context.getString(R.string.txt_fit_score_title), arrayListOf(
                context.getString(R.string.txt_weight) to "kg", context.getString(R.string.txt_muscle) to "kg",
                context.getString(R.string.txt_grease) to "%", context.getString(R.string.txt_water) to "%"))
            val data = FitQuestData(table, ArrayList(values))
            fitQuestData.postValue(data)
            FitQuestChartRequest(this@FitQuestViewModel, data).requestChart(this)
        }
    }
}
