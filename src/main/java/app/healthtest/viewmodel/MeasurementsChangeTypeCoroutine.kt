/*
 * Builds a perimeter line chart from a list of measurement records and publishes it through the
 * viewmodel's measurements LiveData. The published value also carries the requested type and a
 * snapshot of the viewmodel's type keys. run takes the keys first, then builds the chart in the
 * caller's own coroutine context, so no dispatcher switch happens. Only after that does it set the
 * LiveData value.
 */
package app.healthtest.viewmodel

import android.content.Context
import chart.ChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import app.format.DateUtils
import kotlinx.coroutines.withContext
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import numbers.PriceFormatter as UnitConverter
import kotlin.coroutines.coroutineContext

internal class MeasurementsChangeTypeCoroutine(
    private val type: Int,
    private val viewModel: MeasurementsViewModel,
    private val measurements: ArrayList<MeasurementsDataItem>,
    private val context: Context
) {

    suspend fun run() {
        val keys = viewModel.measurementsByType.keys.toList()
        val chartData = withContext(coroutineContext) {
            MeasurementsChartDataBuilder(measurements, viewModel, context)
        }

        viewModel.measurementsLiveData.value =
            MeasurementsCompleteData(type, keys, measurements, chartData)
    }
}

/**
 * The perimeter chart of one measurement type's records.
 */
internal fun MeasurementsChartDataBuilder(
    measurements: List<MeasurementsDataItem>,
    viewModel: MeasurementsViewModel,
    context: Context
): LineChartData {
    // The first four records in list order are taken before sorting, so at most four points are
    // drawn, oldest first.
    val sortedMeasurements = measurements
        .take(4)
        .sortedBy { it.date }

    val dates = arrayListOf<String>()
    sortedMeasurements.forEach {
        dates.add(with(DateUtils) { it.date.formatShortDate(context) })
    }

    val values = mutableListOf<ChartEntry>()
    // Each entry's x value is its position in the sorted list, so point i lines up with label i in
    // dates.
    for (index in sortedMeasurements.indices) {
        val perimeter = sortedMeasurements[index].perimeter
        // Perimeters are stored in centimetres; convert when another unit is selected
        val value = if (viewModel.settingsRepository.loadRegionalConfiguration().centimetersText != "cm") {
            UnitConverter.toInches(perimeter)
        } else {
            perimeter
        }
        values.add(ChartEntry(index, value.toFloat()))
    }

    val line = LineChartEntry(
        R.color.color_line_chart_default,
        ArrayList(values),
        unit = viewModel.settingsRepository.loadRegionalConfiguration().centimetersText
    )

    return LineChartData(
        xVals = dates,
        data = arrayListOf(line),
        colorText = R.color.text_color_chart,
        font = R.font.roboto_bold
    )
}
