/*
 * Holds the profile progress screen's state as three LiveData fields that the coroutine classes
 * and Fit callbacks in this package write into. Each suspend entry point builds a fresh coroutine
 * object around this view model and runs it, so results arrive through the LiveData rather than as
 * a return value. Those writes use setValue, so callers must run on the main thread. The
 * repositories and context are public because the helper classes reach into them.
 */
package app.profile.photo2

import androidx.lifecycle.viewModelScope
import com.zalnerix.health.services.SyncDataFitService
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repositories.HealthGraphicsPermissionRepository
import app.repositories.SyncDataFitRepository
import app.repository.CurrentWeightRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData

class ProfileProgressViewModel(
    val context: Context,
    val currentWeightRepository: CurrentWeightRepository,
    val syncDataFitRepository: SyncDataFitRepository,
    val settingsRepository: SettingsRepository,
    val healthGraphicsPermissionRepository: HealthGraphicsPermissionRepository
) : ViewModel() {

    /**
     * Set to null when the weight request fails, so observers must handle a null value.
     */
    val currentWeightData: MutableLiveData<CurrentWeightData> = MutableLiveData<CurrentWeightData>()

    val progressProfileData: MutableLiveData<ProgressProfileData> = MutableLiveData<ProgressProfileData>()

    val appFitData: MutableLiveData<AppFitData> = MutableLiveData<AppFitData>()

    suspend fun requestOptionsHealthProgress() = RequestOptionsHealthProgressCoroutine(this)()

    suspend fun requestLastWeightData() = RequestLastWeightDataCoroutine(this)()

    /**
     * With no device id stored yet, this device is registered for the Fit sync (which then starts
     * the sync); otherwise the sync starts with the stored id.
     */
    fun checkKeyFlow() {
        if (syncDataFitRepository.deviceIdPreference.getDeviceId().isEmpty()) {
            viewModelScope.launch { RegisterNewDeviceIdCoroutine(this@ProfileProgressViewModel)() }
        } else {
            SyncDataFitService.start(context)
        }
    }
}
