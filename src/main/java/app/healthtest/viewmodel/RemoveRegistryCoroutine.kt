/*
 * Deletes one weight history entry of the logged-in user on the IO dispatcher. It posts true to
 * removeResult only for a Result.Success and false for any other result.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class RemoveRegistryCoroutine(
    private val viewModel: WeightHistoryViewModel,
    private val registryIndex: Int
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.removeHistoryWeight(
                memberId = viewModel.loginRepository.getUserId(),
                historyId = registryIndex
            )
        }

        viewModel.removeResult.value = result is Result.Success<*>
    }
}
