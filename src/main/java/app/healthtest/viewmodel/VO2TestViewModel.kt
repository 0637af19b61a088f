/*
 * Loads a user's VO2 tests and publishes them with a line chart of up to four values. The fetch
 * runs on the IO dispatcher with the id from loginRepository. The chart is then built on the main
 * dispatcher of viewModelScope, and a single V02TestCompleteData, or null on failure, goes out
 * through vo2Result. The context only formats the date labels.
 */
package app.healthtest.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.DateUtils
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import app.repository2.LoginRepository
import chart.ChartEntry
import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

internal class VO2TestViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    /**
     * One-shot event that observers receive once per request; null means the repository returned a
     * failure.
     */
    val vo2Result = LiveEvent<V02TestCompleteData>()

    fun requestV02Data(context: Context) {
        viewModelScope.launch {
            // Only the repository call leaves the main thread; setValue below runs back on it.
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getV02Test(loginRepository.getUserId())
            }
            when (result) {
                is Result.Success -> {
                    val vo2TestData = result.data
                    vo2Result.setValue(
                        V02TestCompleteData(
                            vO2TestData = vo2TestData,
                            lineChartData = withContext(coroutineContext) {
                                // Last four tests, ordered by date
                                val vo2Data = vo2TestData.takeLast(4)
                                    .sortedBy { it.date }
                                // The data itself is a list. takeLast picks its last four entries
                                // in returned order before sorting, and each label lines up with
                                // the point at the same index.
                                val valuesx = vo2Data.map {
                                    with(DateUtils) { it.date.formatShortDate(context) }
                                }
                                // Points use list positions as x, so two tests give x values 0 and
                                // 1. The vo2 value is plotted without conversion.
                                val valuesy = mutableListOf<ChartEntry>().apply {
                                    vo2Data.forEachIndexed { index, v02TestItem ->
                                        add(
                                            ChartEntry(
                                                xValue = index,
                                                yValue = v02TestItem.vo2.toFloat()
                                            )
                                        )
                                    }
                                }
                                // A single series in the default line color holds every point.
                                LineChartData(
                                    xVals = ArrayList(valuesx),
                                    data = arrayListOf(
                                        LineChartEntry(
                                            R.color.color_line_chart_default,
                                            ArrayList(valuesy)
                                        )
                                    ),
                                    colorText = R.color.text_color_chart,
                                    font = R.font.roboto_bold
                                )
                            }
                        )
                    )
                }
                is Result.Failure -> {
                    vo2Result.setValue(null)
                }
            }
        }
    }

}
