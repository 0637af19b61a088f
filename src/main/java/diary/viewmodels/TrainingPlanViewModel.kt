package diary.viewmodels

import androidx.lifecycle.ViewModel
import app.diary.model.DiaryItemAction
import app.format.LiveEvent
import app.repository.WorkoutResumeRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.home.WorkoutResumeData

class TrainingPlanViewModel(val workoutResumeRepository: WorkoutResumeRepository, val settingsRepository: SettingsRepository) : ViewModel() {

    /**
     * Pairs the action for the diary item with its data; the data is null on DELETE and on the
     * 1001 case.
     */
    val workoutResumeResult: LiveEvent<Pair<DiaryItemAction, WorkoutResumeData?>> = LiveEvent()

}
