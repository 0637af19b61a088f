/*
 * Mutable holder that groups a measurement type, a list of integer keys, the measurement items and
 * their line chart.
 */
package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

data class MeasurementsCompleteData(
    var type : Int,
    var keys: List<Int>,
    var data : ArrayList<MeasurementsDataItem>,
    var lineData : LineChartData
)
