/*
 * Looks up an external app by its schema id on the IO dispatcher and publishes the outcome to the
 * owning CenterViewModel: the app on success, or either an error message or a null app on failure.
 */
package center.viewmodel

import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/*
External app
 */
internal class ActionClickExternalAppFunction(private val viewModel: CenterViewModel, private val externalAppId: String) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.externalAppsRepository.getSchemaExternalApp(schema = externalAppId)
        }
        when (result) {
            is Result.Success -> {
                // Success data that isn't an ExternalApp publishes null, the same as a failure
                // without ErrorData.
                viewModel.externalAppLiveData.value = result.data as? ExternalApp
            }
            is Result.Failure -> {
                val errorCode = result.data
                if (errorCode is ErrorData) {
                    // With ErrorData only the message is posted, and externalAppLiveData keeps its
                    // previous value.
                    viewModel.messageEvent.value = errorCode.message
                } else {
                    viewModel.externalAppLiveData.value = null
                }
            }
        }
    }
}
