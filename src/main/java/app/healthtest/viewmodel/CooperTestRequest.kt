/*
 * Loads the signed-in user's Cooper test on the IO dispatcher, builds its line chart and posts
 * both together to the view model's cooperResult, or posts null when the repository reports
 * failure. The chart is built only after the fetch returns, because it needs the Success data.
 */
package app.healthtest.viewmodel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class CooperTestRequest(
    private val viewModel: CooperTestViewModel,
    private val context: Context
) {

    suspend fun requestCooperData(scope: CoroutineScope) {
        when (val result = withContext(Dispatchers.IO){
            viewModel.healthTestRepository.getCooperTest(viewModel.loginRepository.getUserId())
        }) {
            is Result.Success -> {
                // Building the chart in the caller's coroutine context moves that work back off
                // the IO dispatcher.
                val lineChartData = withContext(scope.coroutineContext){
                    CooperChartBuilder(result.data, viewModel, context).build()
                }
                viewModel.cooperResult.postValue(
                    CooperTestCompleteData(
                        cooperTestData = result.data,
                        lineChartData = lineChartData
                    )
                )
            }
            is Result.Failure -> {
                viewModel.cooperResult.postValue(null)
            }
        }
    }

}
