/*
 * Launches registerToken for the given token in the supplied scope; run returns at once, and the
 * call's result is not used.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterParseCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val tokenHolder: String
) {

    fun run() {
        scope.launch {
            viewModel.registerTokenRepository.registerToken(tokenHolder)
        }
    }
}
