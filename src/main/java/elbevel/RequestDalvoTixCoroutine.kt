/*
 * Loads the virtual classes on the IO dispatcher and posts the outcome into the DalvoTixViewModel:
 * the categories on success, or the exception message on failure.
 */
package elbevel

import com.zalnerix.common.entities.api.VirtualClassDbo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RequestDalvoTixCoroutine(private val viewModel: DalvoTixViewModel) {

    suspend fun requestDalvoTix() {
        val resultEvent = withContext(Dispatchers.IO) {
            viewModel.virtualRepository.getVirtual()
        }
        if (resultEvent is Result.Success) {
            // If the data is not a VirtualClassDbo, or reading its first entry throws, the
            // categories fall back to an empty list instead of failing.
            viewModel.categories =
                try {
                    (resultEvent.data as VirtualClassDbo)[0].categories
                } catch (e: Exception) {
                    arrayListOf()
                }
            viewModel.categoriesLiveData.postValue(viewModel.categories)
        } else if (resultEvent is Result.Failure) {
            viewModel.errorLiveData.postValue(resultEvent.exception.message)
        }
    }
}
