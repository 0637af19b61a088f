/*
 * Sends the LOPD acceptance on the IO dispatcher, then publishes whether the repository returned
 * success.
 */
package diet3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun DietLOPDViewModel.acceptLOPD() {
    val response = withContext(Dispatchers.IO) {
        dietRepository.acceptLOPD()
    }
    lopdAccepted.value = response is Result.Success
}
