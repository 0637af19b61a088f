/*
 * Sends a new password through the view model's repository on the IO dispatcher and reports
 * success or failure on passwordChanged; checkPasswords launches it once its checks pass.
 */
package login.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class CreateNewPasswordCoroutine(
    private val viewModel: CreateNewPasswordViewModel,
    private val password: String
) {

    suspend fun invoke() {
        val outcome = withContext(Dispatchers.IO) {
            return@withContext try {
                viewModel.changePasswordRepository.changePassword(password = password)
                Result.Success(Unit)
            } catch (exception: Exception) {
                Result.Failure(exception, null)
            }
        }
        // Runs after withContext returns, so passwordChanged is set on the launching coroutine's
        // dispatcher, not on IO; any exception from the repository ends here as false.
        when (outcome) {
            is Result.Success -> viewModel.passwordChanged.value = true
            is Result.Failure -> viewModel.passwordChanged.value = false
        }
    }

}
