/*
 * Callbacks through which the call layer reports connection and local media state.
 */
package app.videocall

interface CallListener {
    fun onCallConnected()
    fun onCallEnded()
    fun onVideoEnabledChanged(isEnabled: Boolean)
    fun onAudioEnabledChanged(isEnabled: Boolean)
}
