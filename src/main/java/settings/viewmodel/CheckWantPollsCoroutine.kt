/*
 * Sends the polls opt-in choice to the polls repository on an IO thread. The same state is written
 * under wantPollsKey only after a Success, so a failed call leaves the stored choice as it was. An
 * Error posts the connection-status reminder instead.
 */
package settings.viewmodel

import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun NotificationNoticesSettingsViewModel.CheckWantPollsCoroutine(state: Boolean){
    val resultCheckWantPolls = withContext(Dispatchers.IO) {
        pollsRepositoryImpl.changeWantPolls(state)
    }
    if (resultCheckWantPolls is Result.Success) {
        with (pollsRepositoryImpl.settingsPreferences) {
            preferences.edit().putBoolean(wantPollsKey, state).apply()
        }
        successMessage.value = ""
    } else if (resultCheckWantPolls is Result.Error) {
        errorMessage.value = context.resources.getString(R.string.msg_remember_connection_status)
    }
}
