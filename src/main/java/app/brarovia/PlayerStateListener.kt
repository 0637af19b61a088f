package app.brarovia

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.v_2
import com.zalnerix.training.components.PlayerExerciseComponent
import u8.h0_2

class PlayerStateListener(
    val player: PlayerExerciseComponent,
) : v_2.b_2 {

    override fun G(playWhenReady: Boolean, playbackState: Int) {
        // This acts only when playWhenReady is true and the state equals 3. All other combinations
        // are ignored.
        if (playWhenReady && playbackState == 3) {
            try {
                // A NullPointerException from this call is caught and dropped, so it never reaches
                // the caller of G.
                player.playerView.d()
            } catch (e: NullPointerException) {

            }
        }
    }

    /**
     * The remaining overrides have empty bodies. They exist only to satisfy v_2.b_2 and have no
     * effect.
     */
    override fun C(flag: Boolean) {
    }

    override fun E(events: v_2.c_2) {
    }

    override fun H(value: Int) {
    }

    override fun M(value: Int) {
    }

    override fun O(mediaItem: p?, reason: Int) {
    }

    override fun Y(flag: Boolean, value: Int) {
    }

    override fun a0() {
    }

    override fun b() {
    }

    override fun c() {
    }

    override fun d0(state: u_2) {
    }

    override fun i() {
    }

    override fun i0(flag: Boolean) {
    }

    override fun m(oldPosition: v_2.e_2, newPosition: v_2.e_2, reason: Int) {
    }

    override fun n(value: Int) {
    }

    override fun p(trackGroups: h0_2, trackSelections: i9.h_2) {
    }

    override fun s(state: e0_2) {
    }

    override fun t(flag: Boolean) {
    }

    override fun u(error: PlaybackException) {
    }

    override fun v(commands: v_2.a_2) {
    }

    override fun x(value: Int) {
    }

    override fun z(state: q_2) {
    }
}
