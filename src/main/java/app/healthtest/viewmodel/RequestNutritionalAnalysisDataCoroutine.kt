/*
 * Fetches the nutritional analysis test for the logged-in user's id on the IO dispatcher. Back in
 * the caller's context, it sets the view model's event to the data on success or to null on
 * failure. Other Result kinds leave the event untouched.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestNutritionalAnalysisDataCoroutine(private val viewModel: NutritionalAnalysisViewModel) {
    suspend operator fun invoke() {
        val result =
            withContext(Dispatchers.IO) {
                viewModel.healthTestRepository.getNutritionalAnalysisTest(viewModel.loginRepository.getUserId())
            }

        if (result is Result.Success) {
            viewModel.nutritionalAnalysisLiveData.value = result.data

        } else if (result is Result.Failure) {
            viewModel.nutritionalAnalysisLiveData.value = null
        }
    }
}
