/*
 * Loads one task service by id on the IO dispatcher and posts the data to scheduleLiveData, or
 * null when the result is Result.Failure.
 */
package app.externalactivity.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import result.Result

class FetchExternalActivityDataCoroutine(
    private val viewModel: ExternalActivityViewModel,
    private val id: Int
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.taskServiceRepository.getTaskService(id)
        }
        when (result) {
            is Result.Success -> viewModel.scheduleLiveData.value = result.data
            is Result.Failure -> viewModel.scheduleLiveData.value = null
        }
    }
}
