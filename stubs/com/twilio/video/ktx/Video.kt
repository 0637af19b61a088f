/* Stand-in for Twilio Video's Kotlin extensions (not served): see com.twilio.video.Room. */
package com.twilio.video.ktx

import android.content.Context
import android.util.Base64
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import com.twilio.video.VideoCapturer
import com.twilio.video.VideoCodec
import org.json.JSONObject
import java.util.UUID

class ConnectOptionsBuilder {
    internal var audioTracks: List<LocalAudioTrack?> = emptyList()
    internal var videoTracks: List<LocalVideoTrack?> = emptyList()
    /**
     * Codecs, encoding parameters and the automatic-subscription flag are stored but never passed
     * to Room.connect, so unlike Twilio they change nothing: remote tracks arrive subscribed even
     * after enableAutomaticSubscription(false).
     */
    internal var audioCodecs: List<AudioCodec> = emptyList()
    internal var videoCodecs: List<VideoCodec> = emptyList()
    internal var encodingParameters: EncodingParameters? = null
    internal var automaticSubscription = true
    var roomName: String? = null

    fun audioTracks(tracks: List<LocalAudioTrack?>) { audioTracks = tracks }
    fun videoTracks(tracks: List<LocalVideoTrack?>) { videoTracks = tracks }
    fun preferAudioCodecs(codecs: List<AudioCodec>) { audioCodecs = codecs }
    fun preferVideoCodecs(codecs: List<VideoCodec>) { videoCodecs = codecs }
    fun encodingParameters(parameters: EncodingParameters) { encodingParameters = parameters }
    fun enableAutomaticSubscription(enable: Boolean) { automaticSubscription = enable }
}

object Video {
    /**
     * Joins the room the token names (grants.video.room of a JWT, else the token itself) as the
     * token's identity.
     */
    fun connect(
        context: Context,
        token: String,
        roomListener: Room.Listener,
        optionsBuilder: ConnectOptionsBuilder.() -> Unit = {}
    ): Room {
        val options = ConnectOptionsBuilder().apply(optionsBuilder)
        val payload = try {
            val parts = token.split(".")
            if (parts.size == 3) JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))) else null
        } catch (e: Exception) {
            null
        }
        val grants = payload?.optJSONObject("grants")
        val name = options.roomName ?: grants?.optJSONObject("video")?.optString("room")?.takeIf { it.isNotEmpty() } ?: token
        val identity = grants?.optString("identity")?.takeIf { it.isNotEmpty() } ?: payload?.optString("sub") ?: "participant"
        return Room.connect(token, name, identity, roomListener, options.audioTracks, options.videoTracks)
    }
}

fun createLocalAudioTrack(context: Context, enabled: Boolean, name: String? = null): LocalAudioTrack =
    LocalAudioTrack(name ?: UUID.randomUUID().toString(), enabled)

fun createLocalVideoTrack(
    context: Context,
    enabled: Boolean,
    videoCapturer: VideoCapturer,
    name: String? = null
): LocalVideoTrack = LocalVideoTrack(name ?: UUID.randomUUID().toString(), enabled, videoCapturer)
