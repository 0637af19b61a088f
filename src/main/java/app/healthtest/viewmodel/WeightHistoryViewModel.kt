/*
 * Holds a user's weight history and turns it into chart data for one body metric at a time.
 * requestWeightHistory and removeRegistry start coroutine classes in viewModelScope that call the
 * repositories and write back into weightHistory, chartData and removeResult. loadChart reads
 * weightHistory, so it only has something to draw after a successful request.
 */
package app.healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chart.ChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import app.format.DateUtils
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import org.json.JSONException
import org.json.JSONObject
import app.repository2.LoginRepository
import app.repository2.SettingsRepository

class WeightHistoryViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    var weightHistory = arrayListOf<WeightUnitData>()
    val chartData = LiveEvent<Pair<WeightDataDetailsType, LineChartData?>>()
    val removeResult = LiveEvent<Boolean>()
    val hasNoData = LiveEvent<Boolean>()

    fun requestWeightHistory(weightType: Int?, context: Context) {
        viewModelScope.launch { RequestWeightHistoryCoroutine(this@WeightHistoryViewModel, weightType, context).run() }
    }

    fun removeRegistry(historyId: Int) {
        viewModelScope.launch { RemoveRegistryCoroutine(this@WeightHistoryViewModel, historyId).run() }
    }

    fun loadChart(weightDataDetails: WeightDataDetailsType, context: Context) {
        // An empty history only emits hasNoData, so observers receive no chart event.
        if (weightHistory.isEmpty()) {
            hasNoData.value = true
            return
        }

        viewModelScope.launch {
            // The chart is built on the main dispatcher, and chartData is set there too.
            val chart = withContext(Dispatchers.Main) {
                // The first four entries in list order are taken, then sorted by dateScaleUTC,
                // while the labels come from dateScale.
                val sortHistory = weightHistory
                    .take(4)
                    .sortedBy { it.dateScaleUTC }

                val dates = arrayListOf<String>()
                sortHistory.forEach {
                    dates.add(with(DateUtils) { it.dateScale.formatShortDate(context) })
                }

                val values = mutableListOf<ChartEntry>()
                val indices = sortHistory.indices
                for (index in indices) {
                    try {
                        val measure = getMeasureValue(weightDataDetails, sortHistory[index])
                        // A zero reading is skipped but its index stays used: with four entries
                        // where the second weighs 0, points sit at x 0, 2 and 3, leaving the
                        // second label empty.
                        if (measure != 0f) {
                            values.add(ChartEntry(index, measure))
                        }
                    } catch (ex: Exception) {
                        // An exception while reading a value drops only that point and is printed.
                        ex.printStackTrace()
                    }
                }

                // Visceral fat, bone mass, IMC and protein fall to the else branch and get an
                // empty unit.
                val unit = when (weightDataDetails) {
                    WeightDataDetailsType.WEIGHT,
                    WeightDataDetailsType.MUSCLE_MASS,
                    -> settingsRepository.loadRegionalConfiguration().kilogramsText
                    WeightDataDetailsType.BODY_FAT,
                    WeightDataDetailsType.PORCENTAGE_WATER,
                    -> "%"
                    WeightDataDetailsType.BASAL_METABOLISM -> "Kcal"
                    else -> ""
                }

                val line = LineChartEntry(R.color.color_line_chart_default, ArrayList(values), unit = unit)

                LineChartData(
                    xVals = dates,
                    data = arrayListOf(line),
                    colorText = R.color.text_color_chart,
                    font = R.font.roboto_bold
                )
            }
            chartData.value = Pair(weightDataDetails, chart)
        }
    }

    private fun getMeasureValue(
        weightDataDetails: WeightDataDetailsType,
        info: WeightUnitData
    ): Float {
        // This when covers every type with no else branch, so a new enum value needs a branch
        // here.
        return when (weightDataDetails) {
            WeightDataDetailsType.WEIGHT -> info.weight.toFloat()
            WeightDataDetailsType.MUSCLE_MASS -> info.massMuscle.toFloat()
            WeightDataDetailsType.BODY_FAT -> info.massFat.toFloat()
            WeightDataDetailsType.PORCENTAGE_WATER -> info.water.toFloat()
            WeightDataDetailsType.BASAL_METABOLISM -> info.tmd.toFloat()
            WeightDataDetailsType.VISCERAL_FAT -> info.adiposity.toFloat()
            WeightDataDetailsType.BONE_MASS -> info.massBone.toFloat()
            WeightDataDetailsType.IMC -> info.imc.toFloat()
            WeightDataDetailsType.PROTEIN -> {
                // Protein is read from the entry's scaleJSON text under the key protein; malformed
                // JSON or a missing key yields 0, which loadChart then skips.
                return try {
                    JSONObject(info.scaleJSON).getDouble("protein").toFloat()
                } catch (e: JSONException) {
                    0.0f
                }
            }
        }
    }
}
