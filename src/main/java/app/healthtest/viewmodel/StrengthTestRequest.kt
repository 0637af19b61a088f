/*
 * Fetches the user's strength results on IO and regroups them by muscle group name into the view
 * model's itemsByGroup cache. It posts the first group's results newest first, with a chart built
 * from them oldest first. The cache is cleared before it is refilled, so it holds only the last
 * successful fetch. StrengthTestViewModel.loadStrengthContent later reads it to switch groups. A
 * failed fetch, an empty result or an exception while building posts null.
 */
package app.healthtest.viewmodel

import android.content.Context
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class StrengthTestRequest(
    private val viewModel: StrengthTestViewModel,
    private val context: Context
) {

    /**
     * Both comparators order by dateTest descending; compareValues ranks null below any value, so
     * results without a date sort last.
     */
    class StrengthDateDescComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }

    class StrengthDateDescSortComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }

    suspend fun requestStrengthTestData(scope: CoroutineScope) {
        when (val result = withContext(Dispatchers.IO){
            viewModel.healthTestRepository.getStrengthTest(viewModel.loginRepository.getUserId())
        }) {
            is Result.Success -> {
                // Clear cache
                viewModel.itemsByGroup.clear()
                // Group values by muscle group name
                result.data.forEach { value ->
                    if (viewModel.itemsByGroup.containsKey(value.muscleGroupName)) {
                        viewModel.itemsByGroup[value.muscleGroupName]?.add(value)
                    } else {
                        viewModel.itemsByGroup[value.muscleGroupName] = arrayListOf(value)
                    }
                }
                try{
                    val groups = viewModel.itemsByGroup.keys.toList()
                    // When the fetch returns no results, groups[0] throws, and the outer catch
                    // posts null.
                    val firstGroupValues = viewModel.itemsByGroup[groups[0]]!!

                    val currentGroup = groups[0]
                    val currentValues = ArrayList<StrengthTestDataItem>().also { array ->
                        array.addAll(firstGroupValues.sortedWith(StrengthDateDescSortComparator()))
                    }
                    // The chart gets oldest-first order, since the builder takes the last
                    // entries as the latest ones.
                    val chartValues = firstGroupValues.sortedWith(StrengthDateDescComparator().reversed())

                    // The chart is built in the caller's coroutine context rather than on the IO
                    // dispatcher.
                    val lineChartData = withContext(scope.coroutineContext){
                        StrengthChartBuilder(chartValues, viewModel, context).build()
                    }
                    try {
                        viewModel.strengthResult.postValue(
                            StrengthTestCompleteData(
                                type = currentGroup,
                                keys = groups,
                                data = currentValues,
                                lineData = lineChartData
                            )
                        )
                    }catch (ex: Exception){
                        viewModel.strengthResult.postValue(null)
                    }
                }catch (ex: Exception){
                    viewModel.strengthResult.postValue(null)
                }
            }
            is Result.Failure -> {
                viewModel.strengthResult.postValue(null)
            }
        }
    }

}
