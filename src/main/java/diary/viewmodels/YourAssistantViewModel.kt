package diary.viewmodels

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.preferences.BraveVanPreferences
import app.repository.AssistantProgressDataRepository as AssistantProgressRepository
import app.repository2.CentersRepository
import com.zalnerix.common.entities.api.home.AssistantProgressData

class YourAssistantViewModel(val braveVanPreferences: BraveVanPreferences, val centerRepository: CentersRepository, val assistantProgressDataRepository: AssistantProgressRepository
):ViewModel() {

    /**
     * Null means hide the assistant: progress is complete, or the fetch failed.
     */
    val assistantProgress: LiveEvent<AssistantProgressData?> = LiveEvent()
}
