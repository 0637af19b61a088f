/*
 * Backs the notification settings screen: the getters read the stored flags from shared
 * preferences. Each toggle launches a coroutine in viewModelScope that calls the server and stores
 * the flag only on success. Results are reported through successMessage or errorMessage.
 */
package settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.polls.repository.PollsRepository
import app.repository2.NotificationNoticesSettingsRepository
import kotlinx.coroutines.launch

class NotificationNoticesSettingsViewModel(
    val context: Context,
    val notificationNoticesSettingsRepository: NotificationNoticesSettingsRepository,
    val pollsRepositoryImpl: PollsRepository
): ViewModel() {

    val successMessage = LiveEvent<String>()
    val errorMessage = LiveEvent<String>()
    /**
     * Holds the latest member-notification toggle, set before launch so CheckNotificationCoroutine
     * can read it after the call returns.
     */
    var notificationsEnabled = false

    /**
     * The stored flags, false before settings have been saved.
     */
    fun getMemberPreferenceNotificationState(): Boolean = with(notificationNoticesSettingsRepository.settingsPreferences) {
        preferences.getBoolean(memberPreferenceNotificationKey, false)
    }

    fun getPollsNotificationState(): Boolean = with(notificationNoticesSettingsRepository.settingsPreferences) {
        preferences.getBoolean(wantPollsKey, false)
    }

    fun changeMemberPreferenceNotificationValue(state: Boolean) {
        notificationsEnabled = state
        viewModelScope.launch { CheckNotificationCoroutine(state) }
    }

    /**
     * Unlike the member toggle, this updates no view model field; the state goes straight to
     * CheckWantPollsCoroutine.
     */
    fun setPollsNotificationState(state: Boolean) {
        viewModelScope.launch { CheckWantPollsCoroutine(state) }
    }
}
