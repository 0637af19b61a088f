/*
 * Carries the selected strength type, its group keys, the tests newest first and the chart built
 * from them.
 */
package app.healthtest.viewmodel

import app.linechart.LineChartData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

data class StrengthTestCompleteData(
    var type: String,
    var keys: List<String>,
    var data: ArrayList<StrengthTestDataItem>,
    var lineData: LineChartData
)
