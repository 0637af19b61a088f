/*
 * Builds a one-line chart of Cooper test distances from the last four tests, ordered by date, with
 * short-date labels on the x axis. The unit label and the axis granularity follow the view model's
 * regional settings.
 */
package app.healthtest.viewmodel

import android.content.Context
import app.format.DateUtils
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import chart.ChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import numbers.PriceFormatter

class CooperChartBuilder(
    private val data: CooperTestData,
    private val viewModel: CooperTestViewModel,
    private val context: Context
) {
    fun build(): LineChartData {
        val toTake = 4
        // takeLast runs before sorting, so which four tests are kept depends on the order
        // data.tests arrives in.
        val takeList = data.tests.takeLast(toTake)
        val dataSet = takeList.sortedBy { it.date }
        val xValues = ArrayList<String>()
        dataSet.forEach {
            xValues.add(with(DateUtils) { it.date.formatShortDate(context) })
        }
        val entries = ArrayList<ChartEntry>()
        for (index in dataSet.indices) {
            // When usesInches is true, the distance is divided by 1000 and rounded to two
            // decimals. Commas are then replaced with dots, because toFloat only parses a dot
            // separator and would throw on a comma.
            val entryValue: Float = if (viewModel.usesInches()) {
                val toDecimal = PriceFormatter.round(dataSet[index].meters / 1000, 2)
                val converted = PriceFormatter.format(toDecimal, 2).replace(",", ".")
                converted.toFloat()
            } else {
                dataSet[index].meters.toFloat()
            }
            entries.add(ChartEntry(index.toFloat(), entryValue))
        }
        val entry = LineChartEntry(
            color = R.color.color_line_chart_default,
            entries = ArrayList(entries),
            unit = viewModel.settingsRepository.loadRegionalConfiguration().metersTextAlternative,
            granuability = if (viewModel.usesInches()) 5f else 500f
        )
        val lines = arrayListOf(entry)
        return LineChartData(
            xVals = xValues,
            data = lines,
            colorText = R.color.text_color_chart,
            font = R.font.roboto_bold
        )
    }
}
