/*
 * Fetches the Torrono test for the logged-in user's id on the IO dispatcher. It then sets the view
 * model's download event to the data on success or to null on failure, and otherwise leaves it
 * unchanged.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestTorronoDataCoroutine(private val viewModel: TorronoViewModel) {

    suspend operator fun invoke() {
        val result =
            withContext(Dispatchers.IO) {
                viewModel.healthTestRepository.getTorronoTest(viewModel.loginRepository.getUserId())
            }

        if (result is Result.Success) {
            viewModel.downloadTestLiveData.value = result.data

        } else if (result is Result.Failure) {
            viewModel.downloadTestLiveData.value = null
        }

    }
}
