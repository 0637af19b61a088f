/*
 * Fetches the current weight on the IO dispatcher, then publishes it to currentWeightData on the
 * caller's dispatcher. A failure publishes null, clearing any earlier weight.
 */
package app.profile.photo2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestLastWeightDataCoroutine(private val viewModel: ProfileProgressViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.currentWeightRepository.getCurrentWeight()
        }
        if (result is Result.Success) {
            viewModel.currentWeightData.value = result.data
        } else if (result is Result.Failure) {
            viewModel.currentWeightData.value = null
        }
    }
}
