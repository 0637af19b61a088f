/*
 * Holds the training-plan card state. loadWorkoutResume runs the request, which posts an action
 * and optional resume on workoutResumeResult. trainingPlanModel then maps each posted pair to the
 * card model.
 */
package diary.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.diary.ui.DiaryTrainingPlanModel
import app.diary.ui.SessionProgress
import app.diary.model.DiaryItemAction
import app.format.LiveEvent
import app.repository.WorkoutResumeRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.home.WorkoutResumeData

class TrainingPlanViewModel(val workoutResumeRepository: WorkoutResumeRepository, val settingsRepository: SettingsRepository) : ViewModel() {

    /**
     * Written only by TrainingPlanRequestCoroutine; each pair is read by the trainingPlanModel
     * map.
     */
    val workoutResumeResult: LiveEvent<Pair<DiaryItemAction, WorkoutResumeData?>> = LiveEvent()

    /**
     * The training card's state: the session progress of the plan, Success alone when the member
     * has no plan (1001), Error when the card is dropped.
     */
    val trainingPlanModel: LiveData<DiaryTrainingPlanModel> = workoutResumeResult.map { (action, data) ->
        when {
            // DELETE is checked first, so a DELETE pair becomes Error even if it carries data.
            action == DiaryItemAction.DELETE -> DiaryTrainingPlanModel.Error
            // An IS_VALID pair without data (the 1001 case) gives Success with no session counts.
            data == null -> DiaryTrainingPlanModel.Success
            else -> DiaryTrainingPlanModel.SuccessData(
                SessionProgress(completed = data.countValidatedSessions, total = data.countTotalSessions)
            )
        }
    }

    /**
     * Suspends until the result is posted; the caller provides the coroutine to run it in.
     */
    suspend fun loadWorkoutResume() {
        TrainingPlanRequestCoroutine(viewModelScope, this).invoke()
    }
}
