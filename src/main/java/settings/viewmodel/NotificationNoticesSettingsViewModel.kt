package settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.polls.repository.PollsRepository
import app.repository2.NotificationNoticesSettingsRepository

class NotificationNoticesSettingsViewModel(
    val context: Context,
    val notificationNoticesSettingsRepository: NotificationNoticesSettingsRepository,
    val pollsRepositoryImpl: PollsRepository
): ViewModel() {

    /**
     * Success and error messages are posted as separate one-shot events.
     */
    val successMessage = LiveEvent<String>()
    val errorMessage = LiveEvent<String>()
    /**
     * Flag that CheckNotificationCoroutine saves to preferences once the server call succeeds.
     */
    var notificationsEnabled = false
}
