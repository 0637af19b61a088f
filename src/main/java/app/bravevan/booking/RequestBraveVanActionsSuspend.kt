/*
 * Loads the onboarding tasks on the IO dispatcher and publishes the list. It then derives a
 * whole-number completion percentage from the share of tasks whose state equals ACTION_PERFORMED's
 * id. A failure posts null to tasksLiveData and leaves progressLiveData unchanged.
 */
package app.bravevan.booking

import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import kotlin.math.ceil

suspend fun BraveVanListViewModel.requestBraveVanActionsSuspend() {
    val result = withContext(Dispatchers.IO) {
        braveVanRepository.getOnBoardingTasks()
    }
    when (result) {
        is Result.Success -> {
            tasksLiveData.value = result.data
            val totalTask = result.data.size
            val tasksNumberPerform = result.data.count {
                it.state == BraveVanActionType.ACTION_PERFORMED.id
            }
            // Float division and then ceil round up: 1 of 3 performed gives 33.33 and a progress
            // of 34. An empty list gives 0f/0 = NaN, and NaN.toInt() is 0.
            val progressTaskLabelText = tasksNumberPerform * 100f / totalTask
            val progressBar = ceil(progressTaskLabelText).toInt()
            progressLiveData.value = progressBar
        }
        is Result.Failure -> {
            tasksLiveData.value = null
        }
        else -> Unit
    }
}
