/*
 * Sends the requested notification state to the notification settings repository off the main
 * thread. On Success it stores a flag in shared preferences and posts an empty success message. On
 * Error it posts the connection-status reminder text from the app resources.
 */
package settings.viewmodel

import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun NotificationNoticesSettingsViewModel.CheckNotificationCoroutine(state: Boolean){
    val resultCheckNotification = withContext(Dispatchers.IO) {
        notificationNoticesSettingsRepository.checkNotification(state)
    }
    if (resultCheckNotification is Result.Success) {
        // Persists the view model's current notificationsEnabled flag, not the requested state
        with (notificationNoticesSettingsRepository.settingsPreferences) {
            preferences.edit().putBoolean(memberPreferenceNotificationKey, notificationsEnabled).apply()
        }
        successMessage.value = ""
    } else if (resultCheckNotification is Result.Error) {
        errorMessage.value = context.resources.getString(R.string.msg_remember_connection_status)
    }
}
