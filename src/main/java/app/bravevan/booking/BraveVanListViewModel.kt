/*
 * Holds the repositories and three one-shot LiveEvent outputs that this package's suspend
 * extensions fill. requestBraveVanActions runs requestBraveVanActionsSuspend in viewModelScope, so
 * the load is tied to the view model's lifetime and its results come back through tasksLiveData
 * and progressLiveData.
 */
package app.bravevan.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.induction.BraveVanRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import kotlinx.coroutines.launch
import settings.CheckPropertyPermissionRepository

class BraveVanListViewModel(
    val settingsRepository: SettingsRepository,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    val braveVanRepository: BraveVanRepository
) : ViewModel() {

    val tasksLiveData = LiveEvent<OnBoardingTaskList>()

    val progressLiveData = LiveEvent<Int>()

    /**
     * Set by cancelBraveVanSuspend: true only when the repository call returned Result.Success.
     */
    val cancelResultLiveData = LiveEvent<Boolean>()

    /**
     * Loads the induction tasks into tasksLiveData and their progress into progressLiveData.
     */
    fun requestBraveVanActions() {
        viewModelScope.launch { requestBraveVanActionsSuspend() }
    }
}
