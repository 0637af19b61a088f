/*
 * Registers this device for the Fit sync off the main thread. On success it saves the repository's
 * currentDevice as the stored id, then starts SyncDataFitService.
 */
package app.profile.photo2

import com.zalnerix.health.services.SyncDataFitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class RegisterNewDeviceIdCoroutine(private val viewModel: ProfileProgressViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.syncDataFitRepository.registerDeviceId()
        }
        if (result is Result.Success) {
            // Saving the id before starting makes a later checkKeyFlow call take its start-only
            // branch instead of registering again.
            viewModel.syncDataFitRepository.apply {
                this.deviceIdPreference.setDeviceId(this.currentDevice)
            }
            SyncDataFitService.start(viewModel.context)
        } else if (result is Result.Failure) {
            // A failed registration is ignored
        }
    }
}
