/*
 * Loads the sessions training summary on the IO dispatcher and reports the result through a
 * one-shot event: the summary on success, null on failure. A refresh runs the same request again.
 */
package workout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.TrainingRepository
import app.format.LiveEvent
import app.preferences.InfoMessagePreferences
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class SessionsTrainingViewModel(
    val controlShowPercentPreferences: InfoMessagePreferences,
    private val settingsRepository: SettingsRepository,
    private val trainingRepository: TrainingRepository
) : ViewModel() {

    /**
     * Set only on a successful load, so reading it before the first success throws
     * UninitializedPropertyAccessException. A failure keeps the previous value.
     */
    lateinit var sessionsResume: SessionResume
    val sessionsResumeEvent : LiveEvent<SessionResume> = LiveEvent()

    fun requestTrainingData() {
        viewModelScope.launch {
            // The repository call runs off the main thread, and the result is handled back on
            // viewModelScope's main dispatcher.
            withContext(Dispatchers.IO) {
                trainingRepository.getSessionsTraining()
            }.let { data ->
                when(data) {
                    is Result.Success -> {
                        sessionsResume = data.data
                        sessionsResumeEvent.setValue(
                            sessionsResume
                        )
                    }
                    is Result.Failure -> {
                        // Null tells observers that the load failed.
                        sessionsResumeEvent.setValue(null)
                    }
                }
            }
        }
    }

    /** Pull-to-refresh: loads the sessions again. */
    fun resetSessions() {
        requestTrainingData()
    }

}
