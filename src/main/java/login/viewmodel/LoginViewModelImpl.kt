/*
 * Holds the shared state that the login coroutines write: a context for string lookup, three
 * repositories, a nullable navigation event, an error-text event and the account list for the
 * selector.
 */
package login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.login.DuplicateAccount

class LoginViewModelImpl(
    val context: Context,
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val centersRepository: CentersRepository
) : ViewModel() {

    internal val navigation = LiveEvent<NavigationDestination?>()
    val errorMessage = LiveEvent<String>()

    lateinit var duplicateAccounts: List<DuplicateAccount>

}
