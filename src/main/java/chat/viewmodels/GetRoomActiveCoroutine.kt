/*
 * Fetches the active room on the IO dispatcher and stores it in the poller's roomActive; any
 * result other than success sets roomActive to null.
 */
package chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class GetRoomActiveCoroutine(private val viewModel: RoomActivePoller) {

    suspend fun execute() {
        val result = withContext(Dispatchers.IO) { viewModel.videoCallRepository.getRoomActive() }
        when (result) {
            is Result.Success -> viewModel.roomActive.value = result.data
            else -> viewModel.roomActive.value = null
        }
    }
}
