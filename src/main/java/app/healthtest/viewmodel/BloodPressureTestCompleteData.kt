package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo

/**
 * Blood pressure test data together with its line chart data.
 *
 */
data class BloodPressureTestCompleteData(
    val info: BloodPressureInfo,
    val lineChartData: LineChartData
)
