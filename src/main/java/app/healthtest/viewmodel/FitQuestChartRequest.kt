/*
 * Turns FitQuest readings into four-line chart data and posts it to the view model's chartData.
 * The build runs in an async child of the given scope, and requestChart suspends on await, so the
 * post happens only after the build ends. Labels and entries are built in the same index order, so
 * label i and point i both belong to reading i.
 */
package app.healthtest.viewmodel

import chart.ChartEntry
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FitQuestChartRequest(
    private val viewModel: FitQuestViewModel,
    private val data: FitQuestData
) {

    suspend fun requestChart(scope: CoroutineScope) {
        val lineChartBuild =  scope.async {
            val xVals = ArrayList<String>()
            data.values.forEach { bd ->
                val dataSplit = bd.date.split(" ")
                // The label is the first space-separated token plus the first three letters of the
                // third token in upper case; for example "5 of June 2024" gives "5 JUN". Each date
                // needs at least three tokens and a third token of at least three characters, or
                // this throws.
                val first = dataSplit[0]
                val second = dataSplit[2]
                xVals.add("$first ${second.substring(0, 3).uppercase()}")
            }
            val weightValues = arrayListOf<ChartEntry>()
            val muscleValues = arrayListOf<ChartEntry>()
            val greaseValues = arrayListOf<ChartEntry>()
            val waterValues = arrayListOf<ChartEntry>()
            // Each point's x is the reading's list index as a float, matching the label at that
            // index.
            for (i in 0 until data.values.size) {
                weightValues.add(ChartEntry(i.toFloat(), data.values[i].weight))
                muscleValues.add(ChartEntry(i.toFloat(), data.values[i].muscle))
                greaseValues.add(ChartEntry(i.toFloat(), data.values[i].grease))
                waterValues.add(ChartEntry(i.toFloat(), data.values[i].water))
            }
            // Weight and fat get 20 of top space and a minimum; fat is also held to 0..100 as a
            // percentage. The other three lines set rightDependency false, while weight keeps the
            // LineChartEntry default.
            val lines = arrayListOf(
                LineChartEntry(
                    color = R.color.color_weight_fit_quest,
                    entries = ArrayList(weightValues),
                    spaceTop = 20f,
                    minValue = 20f
                ),
                LineChartEntry(
                    color = R.color.color_grease_fit_quest,
                    entries = ArrayList(greaseValues),
                    rightDependency = false,
                    spaceTop = 20f,
                    minValue = 0f,
                    maxValue = 100f,
                ),
                LineChartEntry(
                    color = R.color.color_muscle_fit_quest,
                    entries = ArrayList(muscleValues),
                    rightDependency = false
                ),
                LineChartEntry(
                    color = R.color.color_water_fit_quest,
                    entries = ArrayList(waterValues),
                    rightDependency = false
                )
            )
            return@async LineChartData(
                xVals = xVals,
                data = lines,
                colorText = R.color.text_color_chart,
                font = R.font.roboto_bold
            )
        }
        // await also rethrows any exception raised inside the async build.
        viewModel.chartData.postValue(lineChartBuild.await())
    }

}
