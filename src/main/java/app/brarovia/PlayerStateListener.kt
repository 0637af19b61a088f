/*
 * Hides the exercise player's on-screen controller as soon as ExoPlayer reports that playback
 * should run and the playback state equals 3. It hears the player through Player.Listener and
 * reaches the view through the PlayerExerciseComponent it was built with. No other callback does
 * anything.
 */
package app.brarovia

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.zalnerix.training.components.PlayerExerciseComponent

class PlayerStateListener(
    val player: PlayerExerciseComponent,
) : Player.Listener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Both conditions must hold: playWhenReady alone, or state 3 while paused, leaves the
        // controller showing.
        if (playWhenReady && playbackState == 3) {
            try {
                // A NullPointerException thrown here is caught and dropped, so the controller
                // stays as it was and the callback returns normally.
                player.playerView.hideController()
            } catch (e: NullPointerException) {

            }
        }
    }

    /**
     * The remaining overrides have empty bodies. They exist only to satisfy Player.Listener and have no
     * effect.
     */
    override fun onIsLoadingChanged(flag: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onPlaybackStateChanged(value: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPlaybackParametersChanged(state: PlaybackParameters) {
    }

    override fun onIsPlayingChanged(flag: Boolean) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onRepeatModeChanged(value: Int) {
    }

    override fun onTracksChanged(state: Tracks) {
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onAvailableCommandsChanged(commands: Player.Commands) {
    }

    override fun onPositionDiscontinuity(value: Int) {
    }

    override fun onMediaMetadataChanged(state: MediaMetadata) {
    }
}
