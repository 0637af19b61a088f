/*
 * Keeps the diary data as a LiveEvent that refreshData fills by launching a request in
 * viewModelScope. Unlike the other view models, it starts its own coroutine, which is cancelled
 * when the view model is cleared.
 */
package diary.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.repository.GetSheduleTaskRepository as ScheduleTaskRepository
import com.zalnerix.common.entities.api.home.DiaryActivityData

class YourDiaryViewModel(
    val getSheduleTaskRepository: ScheduleTaskRepository
) : ViewModel() {

    val diaryResult: LiveEvent<DiaryActivityData> = LiveEvent()

    /**
     * Loads the member's diary again.
     */
    fun refreshData() {
        // Each call launches a separate request, so overlapping calls may post their results in
        // any order.
        viewModelScope.launch { YourDiaryRequestCoroutine(this@YourDiaryViewModel).invoke() }
    }
}
