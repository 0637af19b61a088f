/*
 * Generic variant of the header data that takes a typed tab listener.
 */
package app.data.model

import app.linechart.LineChartData

data class TabHeaderTestData<T>(
    var title: String,
    var listener: TabListener<T>,
    var isEmpty: Boolean,
    var lineChartData: LineChartData?
)
