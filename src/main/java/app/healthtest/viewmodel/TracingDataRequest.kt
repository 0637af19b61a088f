/*
 * Loads the user's tracing test on IO and posts the repository data unchanged to the view model's
 * downloadData, or posts null when the repository reports failure.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class TracingDataRequest(
    private val viewModel: TracingViewModel
) {

    suspend fun requestTracingData() {
        when(val result = withContext(Dispatchers.IO){
            viewModel.healthTestRepository.getTracingTest(viewModel.loginRepository.getUserId())
        }) {
            is Result.Success -> {
                viewModel.downloadData.postValue(result.data)
            }
            is Result.Failure -> {
                viewModel.downloadData.postValue(null)
            }
        }
    }

}
