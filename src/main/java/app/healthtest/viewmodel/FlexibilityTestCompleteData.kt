/*
 * Pairs the flexibility test data from the repository with the line chart built from it.
 */
package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData

data class FlexibilityTestCompleteData(
    val flexibilityTestData: FlexibilityTestData,
    val lineChartData: LineChartData
)
