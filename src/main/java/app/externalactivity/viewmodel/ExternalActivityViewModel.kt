package app.externalactivity.viewmodel

import androidx.lifecycle.ViewModel

import app.format.LiveEvent
import app.repository2.SettingsRepository
import app.repository2.TaskServiceRepository

import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask

class ExternalActivityViewModel(
    private val settingsRepository: SettingsRepository,
    val taskServiceRepository: TaskServiceRepository
) : ViewModel() {
    /**
     * Filled by FetchExternalActivityDataCoroutine; null means the fetch failed.
     */
    val scheduleLiveData = LiveEvent<GetSheduleTask>()
    /**
     * True only when the cancel call returned Result.Success.
     */
    val cancelResultLiveData = LiveEvent<Boolean>()

    /**
     * Reads synchronously from the settings repository on the calling thread.
     */
    fun getTimeZone(): TimeZoneData = settingsRepository.loadTimeZoneData()
}
