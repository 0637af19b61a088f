/*
 * Handles joining or leaving a room by id. joinRoom requests a video chat auth token on the IO
 * dispatcher. On success it cancels the room's active state and posts the id with the token; on
 * any other result it posts the id with null. leaveRoom only cancels the active state.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.repository.VideoCallRepository
import app.format.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class VideoCallIncomingViewModel(
    private val videoCallRepository: VideoCallRepository
) : ViewModel() {

    val result = LiveEvent<Pair<String, String?>>()

    fun joinRoom(id: String) {
        viewModelScope.launch {
            when (val ret = withContext(Dispatchers.IO) { videoCallRepository.videoChatAuthToken(id) }) {
                is Result.Success -> {
                    // The result is posted only after this call returns, so observers see it once
                    // the active state has been cancelled.
                    cancelRoomActive(id)
                    result.postValue(id to ret.data)
                }
                else -> {
                    result.postValue(id to null)
                }
            }
        }
    }

    fun leaveRoom(id: String) {
        viewModelScope.launch {
            cancelRoomActive(id)
        }
    }

    /**
     * Shared by both paths; it moves the repository call onto the IO dispatcher.
     */
    private suspend fun cancelRoomActive(id: String) {
        withContext(Dispatchers.IO) {
            videoCallRepository.cancelRoomActive(id)
        }
    }
}
