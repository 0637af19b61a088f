/*
 * Fetches the current weight off the main thread and publishes it to lastWeightState. A failure
 * publishes null, so observers get an event either way.
 */
package diet3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun lastWeightContinuation(viewModel: GenerateDietViewModel) {
    val result = withContext(Dispatchers.IO) { viewModel.currentWeightRepository.getCurrentWeight() }
    when (result) {
        is Result.Success -> {
            viewModel.lastWeightState.value = result.data
        }
        is Result.Failure -> {
            viewModel.lastWeightState.value = null
        }
    }
}
