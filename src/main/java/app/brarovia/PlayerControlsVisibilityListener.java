/*
 * Fades the video control overlay in step with the player's controller visibility, using the
 * overlay's view tag as a flag shared between events. When the controller becomes visible, the
 * overlay fades in. When the controller becomes gone, the controller is shown again so the overlay
 * can fade out, and the controller is hidden when the fade ends.
 */
package app.brarovia;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.fitnessone.R;
import com.zalnerix.training.components.PlayerExerciseComponent;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final PlayerExerciseComponent component;

    public PlayerControlsVisibilityListener(PlayerExerciseComponent playerExerciseComponent) {
        this.component = playerExerciseComponent;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        PlayerExerciseComponent playerComponent = this.component;
        Intrinsics.checkNotNullParameter(playerComponent, "this$0");
        FrameLayout layoutVideoControls = (FrameLayout) playerComponent.findViewById(R.id.layout_video_control);
        Object tag = layoutVideoControls.getTag();
        // While the tag is set, a fade-out is running, and any visibility event that arrives in
        // that time returns here.
        if (Intrinsics.areEqual(tag, "IN_ANIMATION")) {
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE; any other value leaves the overlay as it is.
        if (visibility == 0) {
            if (Intrinsics.areEqual(layoutVideoControls.getTag(), "IN_ANIMATION")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> playerComponent.getPlayerView().hideController(), 2000L);
            }
            layoutVideoControls.animate().alpha(1.0f).setDuration(450L).start();
        } else if (visibility != 8) {
        } else {
            layoutVideoControls.setTag("IN_ANIMATION");
            PlayerView playerView = playerComponent.getPlayerView();
            // The controller is brought back so it stays on screen during the 450 ms fade-out of
            // the overlay.
            playerView.showController();
            // The end action runs once the 450 ms fade finishes. The tag is cleared only after
            // hideController, so the event that call fires is skipped as well.
            layoutVideoControls.animate().alpha(0.0f).setDuration(450L).withEndAction(() -> {
                playerView.hideController();
                layoutVideoControls.setTag(null);
            }).start();
        }
    }
}
