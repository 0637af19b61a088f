/*
 * Loads a user's flexibility tests and publishes them with a line chart of up to four results. The
 * repository call runs on the IO dispatcher with the id from loginRepository. Back in
 * viewModelScope the chart is built, and one FlexibilityTestCompleteData, or null on failure, is
 * emitted through flexibilityResult. The context is used only to format the date labels.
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
import app.repository2.SettingsRepository
import chart.ChartEntry
import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import numbers.PriceFormatter
import result.Result

class FlexibilityTestViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository,
) : ViewModel() {

    /**
     * One-shot event that observers receive once per request; null signals a failed load.
     */
    val flexibilityResult = LiveEvent<FlexibilityTestCompleteData>()

    fun requestFlexibilityData(context: Context) {
        viewModelScope.launch {

            // Only the fetch leaves the main thread; the result is handled back on the main
            // dispatcher of viewModelScope, where setValue runs.
            val result = withContext(Dispatchers.IO) {
                healthTestRepository.getFlexibilityTest(loginRepository.getUserId())
            }

            when (result) {
                is Result.Success -> {
                    val flexibilityTestData = result.data
                    flexibilityResult.setValue(
                        FlexibilityTestCompleteData(
                            flexibilityTestData = flexibilityTestData,
                            lineChartData = withContext(coroutineContext) {
                                // Last four tests, ordered by date
                                val flexibilityTests= flexibilityTestData.tests
                                    .takeLast(4)
                                    .sortedBy { it.date }
                                // takeLast picks the last four entries in the order the repository
                                // returned them, and only those four are then sorted. Each label
                                // matches by position the point with the same index.
                                val valuesx = flexibilityTests.map {
                                    with(DateUtils) { it.date.formatShortDate(context) }
                                }
                                // X values are positions, not dates: three tests give points at 0,
                                // 1 and 2, and no tests give an empty chart.
                                val valuesy = mutableListOf<ChartEntry>().apply {
                                    flexibilityTests.forEachIndexed { index, flexibilityTestItem ->
                                        add(
                                            ChartEntry(
                                                xValue = index,
                                                yValue = run {
                                                    // Settings other than "cm" go through the number formatter with one decimal
                                                    if ( settingsRepository.loadRegionalConfiguration().centimetersText != "cm") {
                                                        // The regional settings are read again for every
                                                        // point. Commas in the formatted text become dots
                                                        // before parsing, so "12,5" becomes 12.5f.
                                                        PriceFormatter.format(
                                                            PriceFormatter.toDecimal(flexibilityTestItem.centimeters),
                                                            numberDecimals = 1
                                                        ).replace(",", ".").toFloat()
                                                    } else {
                                                        // With the "cm" setting the raw centimeters value is
                                                        // plotted unchanged.
                                                        flexibilityTestItem.centimeters.toFloat()
                                                    }
                                                }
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
                    flexibilityResult.setValue(null)
                }
            }
        }
    }

}
