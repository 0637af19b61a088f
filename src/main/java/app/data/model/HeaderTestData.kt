/*
 * Bundles a title, listener, empty flag and optional chart data.
 */
package app.data.model

import app.linechart.LineChartData

data class HeaderTestData(
        var title: String,
        var listener: HeaderListener,
        var isEmpty: Boolean,
        var lineChartData: LineChartData?
)
