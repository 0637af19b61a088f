/*
 * Deletes the account through the repository on an IO thread. Any result other than Success, not
 * just Error, posts false to deleteAccountResult.
 */
package settings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun DeleteAccountViewModel.DeleteAccountCoroutine(){
    val result = withContext(Dispatchers.IO) {
        deleteAccountRepository.deleteAccount()
    }
    if (result is Result.Success) {
        deleteAccountResult.value = true
    } else {
        deleteAccountResult.value = false
    }
}
