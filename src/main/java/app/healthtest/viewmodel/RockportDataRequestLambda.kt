/*
 * Loads the user's Rockport test results and publishes them, with a vo2max line chart, to the view
 * model. requestRockportData fetches on Dispatchers.IO using the logged-in user's id. It then
 * builds the chart in the context of the given scope and sets a TestUiState on viewModel.results;
 * a failed request sets null there instead.
 */
package app.healthtest.viewmodel

import android.content.Context
import app.format.DateUtils
import app.linechart.LineChartData
import app.linechart.LineChartEntry
import com.proyecto.fitnessone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import com.github.mikephil.charting.data.Entry

/**
 * Function wrapper for requesting Rockport data from Repository.
 *
 */
class RockportDataRequestLambda(
    private val viewModel: HealthTestViewModel,
    private val context: Context
) {

    suspend fun requestRockportData(scope: CoroutineScope) {
        // Only the repository call runs on the IO dispatcher; everything after it resumes in the
        // caller's coroutine context.
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getRockportTest(viewModel.loginRepository.getUserId())
        }

        when (result) {
            is Result.Success -> {
                result.data.also {
                    val chartData = withContext(scope.coroutineContext) {
                        // The first four tests in list order are kept and then ordered by date, so
                        // the chart shows at most four points.
                        val sortedTests =
                            it.tests.take(4).sortedWith(RockportTestDateComparator())

                        val dates = arrayListOf<String>()

                        repeat(sortedTests.size) { testRow ->
                            dates.add(
                                with(DateUtils) {
                                    sortedTests[testRow].date.formatShortDate(context)
                                }
                            )
                        }

                        val entries = mutableListOf<Entry>()

                        // Each point's x is its row index, matching the label at the same index in
                        // dates; y is that test's vo2max.
                        repeat(sortedTests.size) { testRow ->
                            entries.add(
                                Entry(
                                    testRow.toFloat(),
                                    sortedTests[testRow].vo2max.toFloat()
                                )
                            )
                        }

                        val lineEntries = arrayListOf(
                            LineChartEntry(
                                R.color.color_line_chart_default,
                                ArrayList(entries)
                            )
                        )

                        LineChartData(
                            dates,
                            lineEntries,
                            R.color.text_color_chart,
                            R.font.roboto_bold
                        )
                    }

                    viewModel.results.setValue(
                        TestUiState(
                            it,
                            chartData
                        )
                    )
                }
            }
            is Result.Failure -> {
                // Observers of results receive null on failure rather than keeping the previous
                // state.
                viewModel.results.setValue(null)
            }
        }
    }

}
