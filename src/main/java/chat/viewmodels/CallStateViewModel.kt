/*
 * Holds one Boolean LiveEvent that other code posts to and observes; it keeps no other state.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.chat.repository.VideoCallRepository
import app.format.LiveEvent

class CallStateViewModel(videoCallRepository: VideoCallRepository) : ViewModel() {

    val stateFlag = LiveEvent<Boolean>()
}
