package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.ChangePasswordRepository2
import app.repository2.SettingsRepository

/**
 * Password changes report through passwordChanged; navigation is never set by
 * CreateNewPasswordCoroutine.
 */
class CreateNewPasswordViewModel(
    val changePasswordRepository: ChangePasswordRepository2,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    val passwordChanged = LiveEvent<Boolean>()
    internal val navigation = LiveEvent<NavigationDestination>()

}
