/*
 * Holds the password repository, the JSON field name read from its response, and the event to
 * which ChangePasswordCoroutine posts its Boolean outcome.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.ChangePasswordRepository

class DataAccessSettingsViewModel(val changePasswordRepository: ChangePasswordRepository): ViewModel() {

    val changePasswordResult = LiveEvent<Boolean>()
    val resultKey = "resultado"
}
