/*
 * Asks the settings repository to update on the IO dispatcher, then reports through a one-shot
 * event whether the result was Success. Any other result publishes false.
 */
package diary.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diary.model.DiaryComponentListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.format.LiveEvent
import org.koin.core.component.KoinComponent
import app.repository2.CentersRepository
import app.repository2.NotificationPushRepositoryImpl
import app.repository2.SettingsRepository
import result.Result

class MainDiaryViewModel(
    val settingsRepository: SettingsRepository,
    private val centersRepository: CentersRepository,
    private val notificationPushRepositoryImpl: NotificationPushRepositoryImpl
) : ViewModel(), KoinComponent {
    /**
     * Nothing in this class assigns this list, so reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var notificationItems: ArrayList<DiaryComponentListener>
    val settingsUpdated = LiveEvent<Boolean>()

    fun updateSettings() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                settingsRepository.updateSettings()
            }
            settingsUpdated.value = result is Result.Success
        }
    }
}
