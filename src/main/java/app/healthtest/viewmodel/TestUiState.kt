package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData

/**
 * User interface state of a Rockport test.
 *
 */
class TestUiState(
    val rockportTestData: RockportTestData,
    val lineChartData: LineChartData
)
