/*
 * Loads the user's blood pressure tests and turns them into UI state for
 * BloodPressureTestViewModel. The repository calls run on the IO dispatcher. The legend then
 * becomes a table, the tests become a value list, and a line chart is built from both before one
 * combined value is posted to the view model's results. A failed fetch and a fetch with no tests
 * both post null, so observers get the same signal in either case.
 */
package app.healthtest.viewmodel

import app.healthtest.viewmodel.BloodPressureTestCompleteData as BloodPressureUiState
import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureValue
import com.zalnerix.common.entities.uimodel.healthtest.TableData
import com.zalnerix.common.entities.uimodel.healthtest.TableValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class BloodPressureLoader(
    private val context: Context,
    private val viewModel: BloodPressureTestViewModel
) {
    suspend fun load(scope: CoroutineScope) {
        // The user id is read first because the test request needs it, and both calls run on the
        // IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            val userId = viewModel.loginRepository.getUserId()
            viewModel.healthTestRepository.getBloodPressureTest(userId)
        }
        when (result) {
            is Result.Success -> {
                val title = arrayListOf(
                    context.getString(R.string.txt_categories),
                    context.getString(R.string.txt_systotic_blood_pressure),
                    context.getString(R.string.txt_diastotic_blood_pressure)
                )
                val legendCategories = ArrayList<TableValues>()
                // Each legend entry becomes one row: the category key, then its values in order. A
                // key with two values therefore gives three cells, matching the three headers.
                result.data.legend.categories.forEach { legendCategory ->
                    val category = arrayListOf(legendCategory.key)
                    legendCategory.value.forEach { categValue -> category.add(categValue) }
                    val tableValue = TableValues(category)
                    legendCategories.add(tableValue)
                }
                val tableData = TableData(title, legendCategories)

                val bpValues = ArrayList<BloodPressureValue>()
                result.data.tests.forEach {
                    bpValues.add(
                        BloodPressureValue(
                            systoticPressure = it.systolic,
                            diastoticPressure = it.diastolic,
                            fcr = it.fcr,
                            date = it.date
                        )
                    )
                }
                // No tests posts null instead of a state, and this check also keeps last() below
                // from throwing NoSuchElementException.
                if (bpValues.isEmpty()) {
                    viewModel.results.postValue(null)
                } else {
                    // The three summary fields come from the last test in repository order, not
                    // from an average over all tests.
                    val info = BloodPressureInfo(
                        averageSystoticPressure = bpValues.last().systoticPressure,
                        averageDiastoticPressure = bpValues.last().diastoticPressure,
                        averagePulsePressure = bpValues.last().fcr,
                        tableData = tableData,
                        values = bpValues
                    )
                    // The chart is built in the caller scope's context rather than on the IO
                    // dispatcher used for the fetch.
                    val lineChartData = withContext(scope.coroutineContext) {
                        BloodPressureChartLoader(info, context).processLineChartData()
                    }
                    viewModel.results.postValue(BloodPressureUiState(info, lineChartData))
                }
            }
            is Result.Failure -> {
                viewModel.results.postValue(null)
            }
        }
    }
}
