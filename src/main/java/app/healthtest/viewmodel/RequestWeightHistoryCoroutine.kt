/*
 * Fetches the logged-in user's weight history on the IO dispatcher, passing 100 as the second
 * argument. On success it stores the list on the viewmodel and asks it to chart one metric. On
 * failure it clears chartData to null, and any other result changes nothing.
 */
package app.healthtest.viewmodel

import android.content.Context
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class RequestWeightHistoryCoroutine(
    private val viewModel: WeightHistoryViewModel,
    private val weightType: Int?,
    private val context: Context
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getWeightHistory(viewModel.loginRepository.getUserId(), 100)
        }

        if (result is Result.Success) {
            viewModel.weightHistory = (result.data as WeightHistory).history
            // A null weightType falls back to WEIGHT; otherwise it is an ordinal index into
            // WeightDataDetailsType.values(), so 2 picks the third declared type.
            viewModel.loadChart(
                weightType?.let { WeightDataDetailsType.values()[it] } ?: WeightDataDetailsType.WEIGHT,
                context
            )
        } else if (result is Result.Failure) {
            viewModel.chartData.value = null
        }
    }
}
