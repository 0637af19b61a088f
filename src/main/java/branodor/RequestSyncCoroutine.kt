/*
 * Sends syncDayDataList to the members endpoint built from the device id, then ends the sync run;
 * completeIfReady launches this once no dates remain.
 */
package branodor

import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestSyncDataFit(viewModel: SyncDataFitViewModel) {
    val urlMembersApi: String = viewModel.context.getString(R.string.url_base_members) +
            viewModel.context.getString(
                R.string.endpoint_set_device_day_data, viewModel.deviceIdPreferences.getDeviceId()
            )
    // The repository call's result is not checked, so the listener fires either way.
    withContext(Dispatchers.IO) {
        viewModel.syncDataFitRepository.setDeviceDataDays(
            urlMembersApi, viewModel.syncDayDataList
        )
    }
    // Notify that the sync process has finished.
    viewModel.onFinished?.onSyncFinished()
}
