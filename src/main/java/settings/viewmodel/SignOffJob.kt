/*
 * Runs the sign-off call on IO (launched from signOff in viewModelScope) and reports the outcome
 * through signOffResultLiveData.
 */
package settings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun SettingsViewModel.signOffJob() {
    val resultLogout = withContext(Dispatchers.IO) { logoutRepository.signOff2() }
    if (resultLogout is Result.Success) {
        // Preferences are cleared only on success and before true is posted; failure posts false
        // and leaves them in place.
        clearSession()
        signOffResultLiveData.value = true
    } else if (resultLogout is Result.Failure) {
        signOffResultLiveData.value = false
    }

}
