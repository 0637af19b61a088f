/*
 * Pairs the raw Cooper test data with the line chart built from it, for one UI update.
 */
package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData

data class CooperTestCompleteData(
    val cooperTestData: CooperTestData,
    val lineChartData: LineChartData
)
