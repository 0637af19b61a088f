/*
 * Declares the call controls a screen can invoke: joining and leaving a room, audio routing and
 * local media toggling.
 */
package app.videocall

import android.content.Context

interface CallActions {
    fun connect(roomToken: String, context: Context)
    fun disconnect()
    fun startAudioRouting()
    fun toggleVideo()
    fun toggleAudio()
    fun startVideo(context: Context)
    fun stopVideo()
}
