/*
 * Backs the scheduled video-call screen. It exposes repositories that its coroutine helpers reach
 * into directly, and event streams that those helpers fill. Cancelling a booking runs
 * CancelVideoCallReservedCoroutine in viewModelScope, so that coroutine is cancelled when the view
 * model is cleared. GetVideoCallServiceDataAccessCoroutine fills the access-data stream.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.repository.ScheduledVideoCallRepository
import app.format.LiveEvent
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import app.repository2.TaskServiceRepository
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import kotlinx.coroutines.launch

class ScheduledVideoCallViewModel(
    val settings: SettingsRepository,
    val taskServiceRepository: TaskServiceRepository,
    val scheduledVideoCallRepository: ScheduledVideoCallRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
) : ViewModel() {

    init {
        // Created but never stored
        LiveEvent<Any>()
    }

    /**
     * Set to true only when the cancel call returns Result.Success; any other result sets it to
     * false.
     */
    val cancelResultLiveData: LiveEvent<Boolean> = LiveEvent()

    /**
     * Null means the access-data request failed; otherwise it carries the DTO returned by the
     * repository.
     */
    val dataAccessLiveData: LiveEvent<ScheduledVideoCallDataAccessDto?> = LiveEvent()

    /**
     * Cancels the booked video call; the outcome arrives through cancelResultLiveData.
     */
    fun anularReservedVideoCall(idVideoMeetReserved: Int, idSocioVideoMeetReserved: Int) {
        viewModelScope.launch {
            CancelVideoCallReservedCoroutine(this@ScheduledVideoCallViewModel, idVideoMeetReserved, idSocioVideoMeetReserved).execute()
        }
    }
}
