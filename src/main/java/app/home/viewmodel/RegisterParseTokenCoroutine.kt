/*
 * Registers the push token in a coroutine on the given scope; run returns once the job is
 * launched, and the result is ignored.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterParseTokenCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val token: String
) {

    fun run() {
        scope.launch {
            viewModel.registerTokenRepository.registerToken(token)
        }
    }

}
