/*
 * Polls for room activity on the main looper. Construction posts the first run, each run launches
 * GetRoomActiveCoroutine in viewModelScope and re-posts itself, and onCleared removes any pending
 * run.
 */
package chat.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.repository.VideoCallRepository
import app.format.LiveEvent
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

class RoomActivePoller(val videoCallRepository: VideoCallRepository) : ViewModel(), Runnable {

    val roomActive = LiveEvent<RoomActive>()

    var handler = Handler(Looper.getMainLooper())

    init {
        handler.post(this)
    }

    override fun run() {
        viewModelScope.launch {
            GetRoomActiveCoroutine(this@RoomActivePoller).execute()
        }
        // The next run is queued as soon as the coroutine is launched, without waiting for it to
        // finish.
        scheduleNextPoll()
    }

    // Runs the poll again every 10 seconds
    fun scheduleNextPoll() {
        handler.postDelayed(this, 10000)
    }

    override fun onCleared() {
        // Removing the pending callback ends the loop; otherwise the handler would keep re-posting
        // this runnable after the ViewModel is cleared.
        handler.removeCallbacks(this)
        super.onCleared()
    }
}
