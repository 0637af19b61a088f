/*
 * Exposes external-activity data to the UI through two LiveEvent outputs. fetchServiceDetail and
 * cancelActivity each launch a helper coroutine in viewModelScope. That coroutine calls
 * taskServiceRepository on the IO dispatcher and writes the outcome back to one of the outputs,
 * and it is cancelled if the view model is cleared first. getTimeZone reads settings
 * synchronously.
 */
package app.externalactivity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.repository2.TaskServiceRepository

import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import kotlinx.coroutines.launch

class ExternalActivityViewModel(
    private val settingsRepository: SettingsRepository,
    val taskServiceRepository: TaskServiceRepository
) : ViewModel() {
    /**
     * Receives the fetched task, or null when the fetch returns Result.Failure.
     */
    val scheduleLiveData = LiveEvent<GetSheduleTask>()
    val cancelResultLiveData = LiveEvent<Boolean>()

    fun getTimeZone(): TimeZoneData = settingsRepository.loadTimeZoneData()

    /**
     * Loads the detail of one staff-assigned task into scheduleLiveData.
     */
    fun fetchServiceDetail(idStaffAssignTask: Int) {
        viewModelScope.launch {
            FetchExternalActivityDataCoroutine(this@ExternalActivityViewModel, idStaffAssignTask).run()
        }
    }

    /**
     * Cancels the activity; the outcome arrives through cancelResultLiveData.
     */
    fun cancelActivity(idType: Int, idTask: Int, idStaffAssignTask: Int) {
        viewModelScope.launch {
            // idType becomes actionId, idStaffAssignTask becomes activityId and idTask becomes
            // centerId.
            CancelExternalActivityCoroutine(
                this@ExternalActivityViewModel,
                actionId = idType,
                activityId = idStaffAssignTask,
                centerId = idTask
            ).run()
        }
    }
}
