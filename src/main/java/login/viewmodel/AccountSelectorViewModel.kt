/*
 * Holds the login, settings and centers repositories and a nullable navigation event that
 * GetUserSettingsCoroutine fills after loading and saving a member's settings.
 */
package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository

class AccountSelectorViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val centersRepository: CentersRepository
) : ViewModel() {

    internal val navigation = LiveEvent<NavigationDestination?>()

}
