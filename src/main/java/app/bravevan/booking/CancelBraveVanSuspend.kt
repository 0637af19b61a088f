/*
 * Calls checkAssistantConfig with isActive false on the IO dispatcher and publishes whether it
 * succeeded.
 */
package app.bravevan.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun BraveVanListViewModel.cancelBraveVanSuspend() {
    val result = withContext(Dispatchers.IO) {
        checkPropertyPermissionRepository.checkAssistantConfig(isActive = false)
    }
    // Any result that is not a Result.Success, Failure included, posts false.
    cancelResultLiveData.value = (result as? Result.Success<Any>) != null
}
