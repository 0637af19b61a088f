/*
 * Loads the duplicate accounts for an account selector and exposes them as read-only state. On
 * creation it sets the loading flag, waits briefly, then fetches the accounts and publishes them
 * with loading cleared. The other repositories are public properties so helpers such as
 * SaveCenterSelectedFunction can reach them.
 */
package center.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountselector.AccountSelectorRepository
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.login.DuplicateAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.Result

class AccountSelectorViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    private val accountSelectorRepository: AccountSelectorRepository
) : ViewModel() {

    data class AccountSelectorState(
        val loading: Boolean = false,
        val accounts: List<DuplicateAccount> = listOf()
    )

    //Listeners
    private val mutableState = MutableStateFlow(AccountSelectorState())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(loading = true)
            delay(300)
            getAccounts()
        }
    }

    private suspend fun getAccounts() {
        // The repository call runs on the IO dispatcher; the state update after it runs back in
        // viewModelScope.
        val accountsResult = withContext(Dispatchers.IO) {
            accountSelectorRepository.getAccountWithTokenList()
        }
        // A failed fetch replaces any earlier list with an empty one, so the UI sees loading false
        // and no accounts rather than stale data.
        mutableState.value = mutableState.value.copy(
            loading = false,
            accounts = if (accountsResult is Result.Success) accountsResult.data else listOf()
        )
    }

}
