/*
 * Runs one group video call and reports it to the screen through LiveData fields. join stores the
 * token and calls connect, which turns on the audio routing, creates the microphone and
 * front-camera tracks if none are held, and passes them to Video.connect with this object as the
 * room listener. The Room.Listener callbacks then clear the loading flag, copy the room's remote
 * participants into remoteParticipants and post call states; an error ends the call through
 * callEndEvent. disconnect and release drop the room reference so that a later connect can join
 * again.
 */
package chat.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.Camera2Capturer
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import kotlinx.coroutines.launch
import tvi.webrtc.Camera2Enumerator

/**
 * The group video call: one Twilio room joined with the token the screen was opened with. The
 * remote participants are kept here and handed to the screen as they come and go.
 */
class VideoCallViewModel(private val context: Context) : ViewModel(), Room.Listener {

    /**
     * Three layout choices for the participant views; participantLayout starts at
     * TWO_OR_MORE_THAN_FOUR.
     */
    enum class ParticipantLayout {
        GRID_OF_THREE_PARTICIPANT,
        GRID_OF_FOUR_PARTICIPANT,
        TWO_OR_MORE_THAN_FOUR
    }

    /**
     * States sent through stateEvent: the connect callbacks send Connected and Finished, and the
     * mute methods send the toggle states with the track's new enabled flag.
     */
    sealed class RoomState {
        data class Connected(val list: List<RemoteParticipant>) : RoomState()
        object Finished : RoomState()
        object LocalVideoStarted : RoomState()
        data class VideoToggled(val enabled: Boolean) : RoomState()
        data class AudioToggled(val enabled: Boolean) : RoomState()
        data class ParticipantsChanged(
            val layout: ParticipantLayout,
            val mainParticipant: RemoteParticipant?,
            val participants: List<RemoteParticipant>
        ) : RoomState()
    }

    data class LayoutChange(val current: ParticipantLayout, val change: ParticipantLayout)

    data class VideoTrackEvent(val layout: ParticipantLayout, val track: LocalVideoTrack)

    sealed class ParticipantEvent {
        data class Removed(val participant: RemoteParticipant) : ParticipantEvent()
        data class Changed(
            val layout: ParticipantLayout,
            val previous: RemoteParticipant?,
            val current: RemoteParticipant?
        ) : ParticipantEvent()
    }

    sealed class LayoutEvent {
        data class Participants(
            val layout: ParticipantLayout,
            val previous: List<RemoteParticipant>,
            val participants: List<RemoteParticipant>
        ) : LayoutEvent()
    }

    /**
     * MutableLiveData keeps the last list, so an observer that subscribes later still receives it.
     */
    val participantsEvent = MutableLiveData<List<RemoteParticipant>>()
    val stateEvent = LiveEvent<RoomState>()
    val loadingEvent = MutableLiveData<Boolean?>()
    val callEndEvent = LiveEvent<Boolean>()

    val participantEvent = LiveEvent<ParticipantEvent>()
    val layoutChange = LiveEvent<LayoutChange>()
    val videoTrackEvent = LiveEvent<VideoTrackEvent>()
    val layoutEvent = LiveEvent<LayoutEvent>()

    /**
     * Replaced as a whole on connect and whenever a participant joins or leaves, never edited one
     * entry at a time.
     */
    internal val remoteParticipants = mutableListOf<RemoteParticipant>()
    internal val layoutParticipants = mutableListOf<RemoteParticipant>()
    internal var participantLayout = ParticipantLayout.TWO_OR_MORE_THAN_FOUR
    internal var mainParticipant: RemoteParticipant? = null
    internal var localVideoTrack: LocalVideoTrack? = null
    private var localAudioTrack: LocalAudioTrack? = null
    /**
     * While this is not null, connect does nothing; disconnect, a failed connect and an error
     * disconnection clear it.
     */
    private var room: Room? = null
    private var roomToken: String? = null

    /**
     * Built on first use, by callStartTask or connect.
     */
    private val audioSwitch by lazy {
        AudioSwitch(
            context,
            loggingEnabled = true,
            preferredDeviceList = listOf(AudioDevice.Speakerphone::class.java)
        )
    }

    /**
     * The audio routing the call starts with; the screen starts it with a CallStartListener.
     */
    fun callStartTask(): AudioSwitch = audioSwitch

    /**
     * Routes the call to the speakerphone each time the device list changes.
     */
    inner class CallStartListener : (List<AudioDevice>, AudioDevice?) -> Unit {
        override fun invoke(audioDevices: List<AudioDevice>, selectedDevice: AudioDevice?) {
            // With no speakerphone in the list, firstOrNull passes null to selectDevice.
            audioSwitch.selectDevice(audioDevices.firstOrNull { it is AudioDevice.Speakerphone })
        }
    }

    /**
     * Keeps the token for later reconnections and connects with it.
     */
    fun join(roomToken: String, context: Context) {
        this.roomToken = roomToken
        connect(context)
    }

    /**
     * Connects with the token given to join, unless a room is already connected or connecting.
     */
    fun connect(context: Context) {
        // Only join sets the token, so connect before join returns without doing anything.
        val token = roomToken ?: return
        if (room != null) return
        loadingEvent.value = true
        audioSwitch.activate()
        // Tracks outlive disconnect and are reused by the next connect; only release sets them
        // back to null.
        if (localAudioTrack == null) localAudioTrack = createLocalAudioTrack(context, true)
        if (localVideoTrack == null) {
            val enumerator = Camera2Enumerator(context)
            // The first front-facing camera is used; with none, the track stays null, the room is
            // joined without video, and the next connect tries again.
            localVideoTrack = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }?.let {
                createLocalVideoTrack(context, true, Camera2Capturer(context, it))
            }
        }
        // Video.connect returns the Room right away and the callbacks come later, so a second
        // connect during connection already sees room set and returns.
        room = Video.connect(context, token, this) {
            audioTracks(listOfNotNull(localAudioTrack))
            videoTracks(listOfNotNull(localVideoTrack))
        }
    }

    fun disconnect() {
        // Cleared here because onDisconnected does nothing for a disconnection without an error;
        // connect can then run again at once.
        room?.disconnect()
        room = null
    }

    fun muteAudio() {
        localAudioTrack?.apply {
            // isEnabled is read after enable, so the event carries the new state: an enabled track
            // is disabled and AudioToggled(false) is sent. With no track, nothing is sent.
            enable(!isEnabled)
            stateEvent.value = RoomState.AudioToggled(isEnabled)
        }
    }

    fun muteCamera() {
        localVideoTrack?.apply {
            enable(!isEnabled)
            stateEvent.value = RoomState.VideoToggled(isEnabled)
        }
    }

    /**
     * Frees the local tracks and the audio routing; a later connect creates new tracks.
     */
    fun release() {
        // The room is left before the tracks that were passed to it are released.
        disconnect()
        audioSwitch.stop()
        localVideoTrack?.release()
        localVideoTrack = null
        localAudioTrack?.release()
        localAudioTrack = null
    }

    /**
     * The participants now shown in the layout, handed to the screen.
     */
    internal fun updateParticipants(participants: List<RemoteParticipant>) {
        layoutParticipants.clear()
        layoutParticipants.addAll(participants)
        // postValue delivers on the main thread and can be called from any thread; observers get
        // the caller's list, not layoutParticipants.
        participantsEvent.postValue(participants)
    }

    private fun refreshParticipants(room: Room) {
        remoteParticipants.clear()
        remoteParticipants.addAll(room.remoteParticipants)
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { sendParticipants() }
    }

    override fun onConnected(room: Room) {
        loadingEvent.value = false
        remoteParticipants.clear()
        remoteParticipants.addAll(room.remoteParticipants)
        // toList takes a snapshot of the participants present at connection time.
        stateEvent.value = RoomState.Connected(room.remoteParticipants.toList())
        viewModelScope.launch { sendParticipants() }
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        loadingEvent.value = false
        // Clearing room lets a later connect try again with the same token.
        this.room = null
        stateEvent.value = RoomState.Finished
        callEndEvent.value = true
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) = Unit

    override fun onReconnected(room: Room) = Unit

    /**
     * Only a disconnection with an error ends the call; leaving on purpose (disconnect) does not.
     */
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        if (twilioException != null) {
            this.room = null
            stateEvent.value = RoomState.Finished
            callEndEvent.value = true
        }
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        refreshParticipants(room)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        refreshParticipants(room)
    }

    override fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit

    override fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) = Unit

    override fun onRecordingStarted(room: Room) = Unit

    override fun onRecordingStopped(room: Room) = Unit

    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) = Unit
}
