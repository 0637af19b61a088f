/*
 * Rebuilds the strength test UI state when a type is chosen. The same tests are sorted two ways,
 * newest first for the list and oldest first for the chart, and both are posted together to
 * strengthResult.
 */
package app.healthtest.viewmodel

import android.content.Context
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StrengthTypeChanger(
    private val type: String,
    private val viewModel: StrengthTestViewModel,
    private val data: ArrayList<StrengthTestDataItem>,
    private val context: Context
) {
    suspend fun change(scope: CoroutineScope) {
        // The keys come from every group in the view model, not only from the chosen type.
        val translatedGroupKeys = viewModel.itemsByGroup.keys.toList()
        val sortedData = ArrayList<StrengthTestDataItem>()
        // The sorted tests are copied into a new ArrayList because StrengthTestCompleteData.data
        // requires an ArrayList and sortedByDescending returns a List.
        sortedData.addAll(data.sortedByDescending { it.dateTest })
        val itemsToDraw = data.sortedBy { it.dateTest }

        // StrengthChartBuilder receives the oldest-first list, so its takeLast(4) keeps the latest
        // tests.
        val lineData = withContext(scope.coroutineContext) {
            StrengthChartBuilder(
                items = itemsToDraw,
                viewModel = viewModel,
                context = context
            ).build()
        }
        viewModel.strengthResult.postValue(
            StrengthTestCompleteData(
                type = type,
                keys = translatedGroupKeys,
                data = sortedData,
                lineData = lineData
            )
        )
    }
}
