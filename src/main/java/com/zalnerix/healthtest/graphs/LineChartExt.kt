/*
 * A LineChart that is set up on construction as a fixed, non-interactive chart and is then filled
 * through setLineData from a LineChartData. setLineData takes the x range and labels from xVals.
 * It computes left-axis limits from series not marked rightDependency, and when the second series
 * is right-dependent it enables and scales the right axis from the right-dependent series. Limits
 * come from getMinValue and getMaxValue, padded by one granuability step and snapped with
 * roundToStep, unless a series supplies its own minValue or maxValue. Each series becomes a
 * LineDataSet added to one LineData that the view keeps for its lifetime.
 */
package com.zalnerix.healthtest.graphs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.linechart.ChartMarkerView
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.proyecto.fitnessone.R
import extensions.round
import kotlin.math.ceil

class LineChartExt @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet
) : LineChart(context, attributesSet), LineDataProvider {

    /**
     * Created once per view and handed to setData at the end of each setLineData call.
     */
    private val mLineData = LineData()

    init {
        setDrawGridBackground(false)
        gridBackgroundColor = Color.WHITE
        description.isEnabled = false
        axisRight.isEnabled = false
        // A granularity of 1 keeps x labels on whole indexes, which LabelFormatter maps to entries
        // of xVals.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.isGranularityEnabled = true
        axisLeft.setDrawZeroLine(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        xAxis.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        val legend = legend
        legend.isEnabled = false
        isDragEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)
    }

    /**
     * Largest y across every series on the requested side, starting from 0, so empty or
     * all-negative input yields 0.
     */
    fun getMaxValue(dataSets: ArrayList<LineChartEntry>, isRightDependency: Boolean): Float =
        dataSets.filter { it.rightDependency == isRightDependency }.map {
            return@map it.entries.fold(0F) { maxEntry, entry -> if (entry.y > maxEntry) entry.y else maxEntry }
        }.fold(0F) { maxValue, entry -> if (entry > maxValue) entry else maxValue }

    /**
     * Smallest non-zero y on the requested side, e.g. entries 0, 62 and 58 give 58; when nothing
     * qualifies, the result stays Float.MAX_VALUE, which setLineData checks for.
     */
    fun getMinValue(dataSets: ArrayList<LineChartEntry>, isRightDependency: Boolean): Float =
        dataSets.filter { it.rightDependency == isRightDependency }.map {
            return@map it.entries.fold(Float.MAX_VALUE) { minEntry, entry ->
                if (entry.y < minEntry && entry.y != 0F) entry.y else minEntry
            }
        }.fold(Float.MAX_VALUE) { minValue, entry -> if (entry < minValue && entry != 0F) entry else minValue }

    /**
     * Walks value one unit at a time up for '+' and down for any other char until it is a multiple
     * of step, then clamps negatives to 0, e.g. 73 up with step 5 returns 75, and 3 down returns
     * 0.
     */
    fun roundToStep(value: Float, op: Char, step: Float): Float {
        var roundStep = value
        while (roundStep % step != 0F) {
            if (op == '+') roundStep++
            else roundStep--
        }
        return if (roundStep >= 0F) roundStep else 0F
    }

    fun setLineData(data: LineChartData) {
        // The first series sets the left axis step, so data.data must be non-empty or this index
        // throws.
        axisLeft.granularity = data.data[0].granuability

        // The range runs from -1 to xVals.size, which leaves one empty slot before index 0 and one
        // after the last label.
        xAxis.axisMinimum = -1f
        xAxis.axisMaximum = data.xVals.size.toFloat()
        xAxis.valueFormatter = LabelFormatter(data)

        // Left limits are set only when a positive minimum exists. E.g. min 58 and max 81 with
        // granuability 5 give a maximum of roundToStep(86) = 90 and a minimum of roundToStep(53,
        // '-') = 50, unless the first series supplies maxValue or minValue.
        val minValue = getMinValue(data.data, false).round(0).toFloat()
        val maxValue = getMaxValue(data.data, false).round(0).toFloat()
        if (minValue > 0 && maxValue >= minValue && maxValue != Float.MAX_VALUE) {
            axisLeft.setAxisMaximum(
                data.data[0].maxValue ?: roundToStep(
                    ceil(maxValue.toDouble()).toFloat() + data.data[0].granuability,
                    '+',
                    data.data[0].granuability
                )
            )
            axisLeft.axisMinimum =
                data.data[0].minValue ?: roundToStep(
                    ceil(minValue.toDouble()).toFloat() - data.data[0].granuability,
                    '-',
                    data.data[0].granuability
                )
            axisLeft.isGranularityEnabled = true
        }
        axisLeft.typeface = ResourcesCompat.getFont(context, data.font)
        xAxis.typeface = ResourcesCompat.getFont(context, data.font)
        val color = ContextCompat.getColor(context, data.colorText)
        xAxis.textColor = color
        axisLeft.textColor = color

        // The right axis is used only when the second series is right-dependent; its limits come
        // from all right-dependent series, padded and snapped by the second series's granuability.
        if (data.data.size > 1 && data.data[1].rightDependency) {
            axisRight.isEnabled = true
            axisRight.granularity = data.data[1].granuability
            axisRight.setDrawZeroLine(false)
            axisRight.setDrawGridLines(false)
            axisRight.setDrawAxisLine(false)

            val minValue = getMinValue(data.data, true).round(0).toFloat()
            val maxValue = getMaxValue(data.data, true).round(0).toFloat()
            // Unlike the left side, this check requires a non-zero minimum rather than a positive
            // one.
            if (minValue != 0f && minValue != Float.MAX_VALUE && maxValue >= minValue && maxValue != Float.MAX_VALUE) {
                axisRight.setAxisMaximum(
                    data.data[1].maxValue ?: roundToStep(
                        (maxValue + data.data[1].granuability).toFloat(),
                        '+',
                        data.data[1].granuability
                    )
                )
                axisRight.axisMinimum =
                    data.data[1].minValue ?: roundToStep(
                        (minValue - data.data[1].granuability).toFloat(),
                        '-',
                        data.data[1].granuability
                    )
                axisRight.isGranularityEnabled = true
            }
        }

        data.data.forEach { chartEntry ->
            val set1 = LineDataSet(chartEntry.entries, null)
            set1.lineWidth = 2f
            set1.circleRadius = 4f
            set1.setDrawHighlightIndicators(false)
            set1.setDrawValues(false)
            set1.setDrawCircleHole(false)
            // Series that are not right-dependent keep the data set's default axis dependency.
            if (chartEntry.rightDependency) {
                set1.axisDependency = axisRight.axisDependency
            }
            val circleColor = ContextCompat.getColor(context, chartEntry.color)
            set1.setCircleColor(circleColor)
            set1.setColor(circleColor)
            // Each pass installs a new marker, so the chart ends up with the marker of the last
            // series.
            val marker = ChartMarkerView(context, chartEntry.unit)
            marker.chartView = this
            setMarker(marker)
            mLineData.addDataSet(set1)
        }
        setData(mLineData)
        invalidate()
    }

    class LabelFormatter(private val data: LineChartData) : ValueFormatter() {
        /**
         * Any index outside xVals, including the -1 padding slot, yields an empty label.
         */
        override fun getFormattedValue(value: Float): String = try {
            data.xVals[value.toInt()]
        } catch (e: Exception) {
            ""
        }
    }
}
