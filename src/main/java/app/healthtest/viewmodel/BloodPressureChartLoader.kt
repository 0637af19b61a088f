/*
 * Turns the values of a BloodPressureInfo into chart input for three lines: systotic pressure,
 * diastotic pressure and fcr. processLineChartData keeps at most four values and orders them by
 * date with the private comparator. For each value it emits one x-axis label and one point per
 * line, all keyed by the same index, and pairs the labels with the three colored series.
 */
package app.healthtest.viewmodel

import android.content.Context
import app.format.DateUtils
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureValue
import com.github.mikephil.charting.data.Entry

/**
 * Line chart data source for Blood pressure data
 *
 */
class BloodPressureChartLoader(
    private val info: BloodPressureInfo,
    private val context: Context
) {

    /**
     * Orders by date through compareValues, so a null date sorts before any non-null one.
     */
    private class BloodPressureValueDateComparator : Comparator<BloodPressureValue> {

        override fun compare(first: BloodPressureValue, second: BloodPressureValue): Int {
            return compareValues(
                first.date,
                second.date
            )
        }

    }

    suspend fun processLineChartData(): LineChartData {
        // take(4) picks the first four values in list order before sorting. With dates D3, D1, D2,
        // D5, D4 the chart shows D1, D2, D3, D5, and D4 is left out.
        val sortedTests = info.values.take(4).sortedWith(BloodPressureValueDateComparator())

        val dates = arrayListOf<String>()
        val systoticEntries = mutableListOf<Entry>()
        val diastoticEntries = mutableListOf<Entry>()
        val fcrEntries = mutableListOf<Entry>()

        // Index it is the x value of all three points and the position of its label in dates,
        // which keeps labels and points aligned. An empty values list yields empty series.
        repeat(sortedTests.size) {
            dates.add(
                with(DateUtils) {
                    sortedTests[it].date.formatShortDate(context)
                }
            )
            systoticEntries.add(
                Entry(
                    it.toFloat(),
                    sortedTests[it].systoticPressure.toFloat()
                )
            )
            diastoticEntries.add(
                Entry(
                    it.toFloat(),
                    sortedTests[it].diastoticPressure.toFloat()
                )
            )
            fcrEntries.add(
                Entry(
                    it.toFloat(),
                    sortedTests[it].fcr.toFloat()
                )
            )
        }

        val entries = arrayListOf(
            LineChartEntry(
                R.color.color_systotic_blood_pressure,
                ArrayList(systoticEntries),
                levelLinePosition = 35f
            ),
            LineChartEntry(
                R.color.color_diastotic_blood_pressure,
                ArrayList(diastoticEntries)
            ),
            LineChartEntry(
                R.color.color_pulse_blood_pressure,
                ArrayList(fcrEntries)
            )
        )

        return LineChartData(
            dates,
            entries,
            R.color.text_color_chart,
            R.font.roboto_bold
        )
    }
}
