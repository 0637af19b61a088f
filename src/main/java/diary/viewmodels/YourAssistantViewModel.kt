/*
 * Holds the assistant card state. loadAssistantProgress runs the request, which posts progress or
 * null on assistantProgress. assistantModel maps each posted value to the card model.
 */
package diary.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.diary.ui.DiaryAssistantData
import app.diary.ui.DiaryYourAssistantModel
import app.format.LiveEvent
import app.preferences.BraveVanPreferences
import app.repository.AssistantProgressDataRepository as AssistantProgressRepository
import app.repository2.CentersRepository
import com.zalnerix.common.entities.api.home.AssistantProgressData

class YourAssistantViewModel(val braveVanPreferences: BraveVanPreferences, val centerRepository: CentersRepository, val assistantProgressDataRepository: AssistantProgressRepository
):ViewModel() {

    /**
     * Written only by YourAssistantRequestCoroutine; null means the card is hidden.
     */
    val assistantProgress: LiveEvent<AssistantProgressData?> = LiveEvent()

    /**
     * The assistant card's state: the progress as the card shows it, or Error when it is hidden.
     */
    val assistantModel: LiveData<DiaryYourAssistantModel> = assistantProgress.map { progress ->
        if (progress == null) {
            // Null arrives both on failure and when progress reached 100, so both cases give
            // Error.
            DiaryYourAssistantModel.Error
        } else {
            // For example, 3 of 5 tasks at 60 gives the description "3/5" and the value "60%". A
            // null name gives an empty title.
            DiaryYourAssistantModel.Success(
                DiaryAssistantData(
                    assistantTitle = progress.name ?: "",
                    assistantDescription = "${progress.completedTasks}/${progress.totalTasks}",
                    assistantValue = "${progress.percentageProgress}%",
                )
            )
        }
    }

    /**
     * Suspends until the request has posted its value; the caller provides the coroutine to run it
     * in.
     */
    suspend fun loadAssistantProgress() {
        YourAssistantRequestCoroutine(this).invoke()
    }
}
