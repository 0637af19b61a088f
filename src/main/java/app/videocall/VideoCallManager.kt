/*
 * Joins a video room for a one-to-one call, publishes the device's microphone and front camera,
 * and renders the remote participant's first video track into remoteView. connect activates audio,
 * builds both local tracks and starts an asynchronous join. onConnected then stores the local
 * participant that startVideo and stopVideo need to publish or unpublish. The fields room,
 * localParticipant, localAudioTrack and localVideoTrack are shared state across these calls.
 * disconnect stops audio routing, leaves the room and releases the local tracks. State changes
 * reach the screen only through viewListener.
 */
package app.videocall

import android.content.Context
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoView
import com.twilio.video.Vp8Codec
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import app.reporting.ErrorReporter
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator

/**
 * Wraps one Twilio room for a one-to-one call. It also acts as the room listener and as the
 * listener of the first remote participant found when the room connects and of each one joining
 * later, and it reports call state to viewListener.
 */
class VideoCallManager(
    private val context: Context,
    private val remoteView: VideoView,
    private val localView: VideoView,
    private val viewListener: CallListener
) : Room.Listener, RemoteParticipant.Listener, CallActions {

    /**
     * Set in onConnected; while null, startVideo still builds and renders the local track but
     * publishes nothing, and stopVideo unpublishes nothing.
     */
    private var localParticipant: LocalParticipant? = null
    /**
     * Null before the first connect, in which case toggleAudio does nothing and sends no callback.
     */
    private var localAudioTrack: LocalAudioTrack? = null
    /**
     * Stays null when no front-facing camera exists; createVideoTrack builds a track only while
     * this is null, so clearing it is what forces a fresh camera.
     */
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * While null, disconnect skips leaving the room but still stops audio and releases tracks.
     */
    private var room: Room? = null

    /**
     * Built lazily on first use by connect, startAudioRouting or disconnect; the preferred list
     * ranks the speakerphone first when the library picks a device itself.
     */
    private val audioSwitch by lazy {
        AudioSwitch(
            context,
            loggingEnabled = true,
            preferredDeviceList = listOf(AudioDevice.Speakerphone::class.java)
        )
    }

    // --------------------- CallActions implementation ---------------------

    override fun connect(roomToken: String, context: Context) {
        audioSwitch.activate()
        // The true argument creates the track enabled, so the first toggleAudio mutes it.
        localAudioTrack = createLocalAudioTrack(context, true)
        // Runs before the builder so that localVideoTrack is already filled in when the builder
        // reads it.
        createVideoTrack()
        // Returns at once; the outcome arrives later on this listener through onConnected or
        // onConnectFailure.
        room = Video.connect(context, roomToken, this) {
            audioTracks(listOf(localAudioTrack))
            videoTracks(listOf(localVideoTrack))
            preferAudioCodecs(listOf(OpusCodec()))
            preferVideoCodecs(listOf(Vp8Codec()))
            encodingParameters(EncodingParameters(0, 0))
            // Remote tracks are subscribed without explicit requests, which is what triggers
            // onVideoTrackSubscribed.
            enableAutomaticSubscription(true)
        }
    }

    override fun startVideo(context: Context) {
        // Does nothing if a track already exists, so after connect this reuses the track sent with
        // the join.
        createVideoTrack()
        localVideoTrack?.addSink(localView)
        // Publishes only once onConnected has stored the local participant.
        localVideoTrack?.let { localParticipant?.publishTrack(it) }
    }

    override fun stopVideo() {
        // Unpublished before release so the room stops receiving the track before its capturer is
        // freed.
        localVideoTrack?.let { localParticipant?.unpublishTrack(it) }
        localVideoTrack?.release()
        localVideoTrack = null
    }

    override fun toggleVideo() {
        localVideoTrack?.apply {
            // isEnabled is read again after enable, so the listener gets the new state: an enabled
            // track becomes disabled and false is reported.
            enable(!isEnabled)
            viewListener.onVideoEnabledChanged(isEnabled)
        }
    }

    override fun toggleAudio() {
        localAudioTrack?.apply {
            // Same flip-then-report order as toggleVideo: a live microphone is muted and false is
            // reported.
            enable(!isEnabled)
            viewListener.onAudioEnabledChanged(isEnabled)
        }
    }

    override fun startAudioRouting() {
        // The callback runs with the current device list each time AudioSwitch reports a change,
        // so the speakerphone is reselected whenever it becomes available.
        audioSwitch.start { audioDevices, _ ->
            val speaker = audioDevices
                .firstOrNull { it is AudioDevice.Speakerphone }
            audioSwitch.selectDevice(speaker)
        }
    }

    /**
     * The video track field is cleared, so a later connect or startVideo builds a new camera track
     * rather than reusing the released one.
     */
    override fun disconnect() {
        // Audio routing stops first, before the room and tracks are torn down.
        audioSwitch.stop()
        // A disconnect requested here reaches onDisconnected with a null error, so it sends no
        // onCallEnded.
        room?.disconnect()
        localVideoTrack?.release()
        localVideoTrack = null
        localAudioTrack?.release()
    }

    // --------------------- Room.Listener implementation ---------------------

    override fun onConnected(room: Room) {
        // Needed later by startVideo and stopVideo to publish or unpublish the camera track.
        localParticipant = room.localParticipant
        remoteView.mirror = true
        // A participant present at connect time gets this listener here; one joining later gets it
        // in onParticipantConnected.
        room.remoteParticipants.firstOrNull()?.setListener(this@VideoCallManager)
        localView.mirror = true
        // Sent after both views are configured and any present participant has this listener.
        viewListener.onCallConnected()
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        // A failed join is reported the same way as an error disconnect.
        viewListener.onCallEnded()
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) = Unit

    override fun onReconnected(room: Room) = Unit

    override fun onDisconnected(room: Room, error: TwilioException?) {
        // Only error disconnects end the call for the listener; locally requested ones stay
        // silent.
        if (error != null) {
            try {
                viewListener.onCallEnded()
            } catch (ignored: Exception) {
                // Failures of the listener are ignored here
            }
        }
    }

    /**
     * Each later participant gets this listener so its subscribed video can be attached to
     * remoteView.
     */
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) =
        remoteParticipant.setListener(this)

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit

    override fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit

    override fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) = Unit

    override fun onRecordingStarted(room: Room) = Unit

    override fun onRecordingStopped(room: Room) = Unit

    // --------------------- RemoteParticipant.Listener implementation ---------------------

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        // Looks at the participant's first video publication rather than the track passed in, and
        // attaches it only if it is subscribed. A participant with one subscribed camera track
        // thus renders into remoteView.
        remoteParticipant.remoteVideoTracks.firstOrNull()?.takeIf { it.isTrackSubscribed }?.let {
            it.remoteVideoTrack?.addSink(remoteView)
        }
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        // Only logged; no listener callback is sent, so remoteView stays empty.
        ErrorReporter.log(twilioException, null)
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) = Unit

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) = Unit

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) = Unit

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) = Unit

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) = Unit

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) = Unit

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) = Unit

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) = Unit

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) = Unit

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    )  = Unit

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) = Unit

    /**
     * Picks the first front-facing camera, using Camera2 when the device supports it and Camera1
     * otherwise, and creates the track enabled. If no front camera is found, the let yields null
     * and the field stays null.
     */
    private fun createVideoTrack() {
        if (localVideoTrack == null) {
            localVideoTrack = if (Camera2Capturer.isSupported(context)) {
                val cam2Enum = Camera2Enumerator(context)
                cam2Enum.deviceNames.firstOrNull { cam2Enum.isFrontFacing(it) }?.let {
                    createLocalVideoTrack(context, true, Camera2Capturer(context, it))
                }
            } else {
                val cam1Enum = Camera1Enumerator()
                cam1Enum.deviceNames.firstOrNull { cam1Enum.isFrontFacing(it) }?.let {
                    createLocalVideoTrack(context, true, CameraCapturer(context, it))
                }
            }
        }
    }
}
