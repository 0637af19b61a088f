/*
 * Asks the sign-up repository to resend the verification e-mail on the IO dispatcher and emits
 * true through newEmailSent only when the call returns Success, otherwise false.
 */
package login.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class SendNewEmailCoroutine(
    private val viewModel: VerifyViewModel
) {

    suspend fun run() {
        viewModel.newEmailSent.value = withContext(Dispatchers.IO) {
            SendNewEmailRequest(viewModel).run()
        } is Result.Success<*>
    }

    class SendNewEmailRequest(
        private val viewModel: VerifyViewModel
    ) {

        suspend fun run(): Result<kotlin.Unit> {
            return viewModel.signUpRepository.sendNewVerifyEmail()
        }
    }
}
