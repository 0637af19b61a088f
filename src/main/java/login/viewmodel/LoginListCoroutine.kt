/*
 * Logs in with email and password on the IO dispatcher and branches on how many accounts come
 * back. None shows an error, one is stored and continues into LoginSettingsCoroutine, and several
 * go to the account selector. All output goes through LoginViewModelImpl's errorMessage,
 * navigation and duplicateAccounts. Any exception thrown directly in this invoke ends as the
 * generic incorrect-login text.
 */
package login.viewmodel

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationDestination
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.login.DuplicateAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

/**
 * This class check if a user has multiple accounts
 * If he has one account directly enter the app in else he has use the Selector
 */
class LoginListCoroutine(
    private val viewModel: LoginViewModelImpl,
    private val email: String,
    private val password: String
) {

    suspend fun invoke() {
        try {
            val outcome = withContext(Dispatchers.IO) {
                viewModel.loginRepository.login(
                    email = email,
                    password = password
                )
            }
            when (outcome) {
                is Result.Success -> {
                    val data = outcome.data as List<DuplicateAccount>
                    when {
                        // An empty list is a successful call with no account, and it is treated
                        // the same as wrong credentials.
                        data.isEmpty() -> {
                            viewModel.errorMessage.value =
                                    viewModel.context.getString(R.string.txt_incorrect_login)
                        }
                        data.size == 1 -> {
                            val account = data[0]
                            // The single account and its center id and name are stored before the
                            // settings request is launched.
                            viewModel.loginRepository.saveDuplicateAccount(account)
                            viewModel.centersRepository.saveCenter(
                                data = CentersData(
                                    id = account.centerId,
                                    name = account.centerName,
                                )
                            )
                            //Obtiene los settings de un miembro
                            viewModel.viewModelScope.launch {
                                // Runs as its own job in viewModelScope, so invoke returns without
                                // waiting for it and the surrounding try does not wrap it.
                                LoginSettingsCoroutine(viewModel).invoke()
                            }
                        }
                        data.size > 1 -> {
                            // Set before the navigation event fires, because duplicateAccounts is
                            // lateinit and reading it earlier throws.
                            viewModel.duplicateAccounts = data
                            viewModel.navigation.value =
                                    NavigationDestination.SELECTOR_ACCOUNT
                        }
                    }
                }
                is Result.Failure -> {
                    val errorData = outcome.data as ErrorData
                    // Only codes 10 and 1125 show the server's own message; every other code falls
                    // back to the generic incorrect-login text.
                    if (errorData.code == 10 || errorData.code == 1125) {
                        viewModel.errorMessage.value = errorData.message
                    } else
                        viewModel.errorMessage.value =
                                viewModel.context.getString(R.string.txt_incorrect_login)
                }
            }
        } catch (exception: Exception) {
            viewModel.errorMessage.value =
                    viewModel.context.getString(R.string.txt_incorrect_login)
        }
    }

}
