/*
 * Builds a two-line chart from up to four strength tests: repetitions on the first line, and
 * weight on a blue line with rightDependency set. The x labels are the tests' short dates, sorted
 * oldest first so that index 0 is the earliest test.
 */
package app.healthtest.viewmodel

import android.content.Context
import app.format.DateUtils
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import chart.ChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import numbers.PriceFormatter

class StrengthChartBuilder(
    private val items: List<StrengthTestDataItem>,
    private val viewModel: StrengthTestViewModel,
    private val context: Context
) {
    fun build(): LineChartData {
        val xValuesList = ArrayList<String>()

        val toTake = 4
        // Sorting happens after takeLast, so the caller must pass items oldest first for the
        // latest four tests to be kept.
        val takeList = items.takeLast(toTake)
        val sortedList = takeList.sortedBy { it.dateTest }

        sortedList.forEach {
            xValuesList.add(with(DateUtils) { it.dateTest.formatShortDate(context) })
        }
        val entries = ArrayList<ChartEntry>()
        for (index in sortedList.indices) {
            entries.add(ChartEntry(index.toFloat(), sortedList[index].repetitions.toFloat()))
        }
        val weightEntries = ArrayList<ChartEntry>()
        for (index in sortedList.indices) {
            // Weight is plotted as stored when the regional centimeters text is exactly "cm".
            // Otherwise it goes through PriceFormatter.toDecimal and is formatted to one decimal,
            // with commas swapped for dots so that toFloat can parse it.
            val entryValue = if (viewModel.settingsRepository.loadRegionalConfiguration().centimetersText == "cm") {
                sortedList[index].weight.toFloat()
            } else {
                PriceFormatter.format(PriceFormatter.toDecimal(sortedList[index].weight), 1)
                    .replace(",", ".")
                    .toFloat()
            }
            weightEntries.add(ChartEntry(index.toFloat(), entryValue))
        }
        val linesList = arrayListOf(
            LineChartEntry(
                color = R.color.color_line_chart_default,
                entries = ArrayList(entries)
            ),
            LineChartEntry(
                color = R.color.color_line_chart_blue,
                entries = ArrayList(weightEntries),
                granuability = 20f,
                rightDependency = true
            )
        )

        return LineChartData(
            xVals = xValuesList,
            data = linesList,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }
}
