package login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.LopdRepository
import app.repository2.NotificationNoticesSettingsRepository
import app.repository2.SettingsRepository

/**
 * Holds the repositories and events used to send the terms and notification choices.
 */
class TermsConditionsViewModel(
    context: Context,
    val settingsRepository: SettingsRepository,
    val acceptLopdRepository: LopdRepository,
    val notificationRepository: NotificationNoticesSettingsRepository
) : ViewModel() {
    val errorMessage = LiveEvent<String>()
    /**
     * Becomes true only when the acceptance call returned Result.Success.
     */
    val lopdResult = LiveEvent<Boolean>()
    internal val navigationEvent = LiveEvent<NavigationDestination>()
}
