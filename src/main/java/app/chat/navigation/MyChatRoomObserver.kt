/*
 * Shows or hides the inbox's video call card as the active room changes. A room fills the call
 * component after 500 ms and then makes the card visible. If the room differs from the one on
 * screen, the card is hidden first. A null room only hides it. The main-looper handler holds the
 * pending show, and each update cancels the previous one.
 */
package app.chat.navigation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.components.VideoCallComponent
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * The inbox's incoming video call card, as the conversation screen shows it: a room shows the card
 * (join / leave), no room hides it.
 */
class MyChatRoomObserver(
    private val fragment: MyChatFragment
) : Observer<RoomActive?> {

    private val handler = Handler(Looper.getMainLooper())

    override fun onChanged(value: RoomActive?) {
        val card = fragment.binding.contentView as CardView
        val component = fragment.binding.tabView as VideoCallComponent
        // Drops any show still pending, so a null that arrives soon after a room cannot be
        // followed by the card reappearing.
        handler.removeCallbacksAndMessages(null)
        value?.let {
            // For the same room the card stays visible, and it is only reconfigured after the
            // delay.
            if (component.roomId != it.idRoom) {
                hide(card)
            }
            handler.postDelayed({
                component.setConfigComponent(
                    VideoCallComponent.VideoCallComponentConfig(
                        name = it.completeName,
                        url = it.urlPhoto,
                        idRoom = it.idRoom,
                        acceptListener = MyChatJoinRoomAction(fragment, it),
                        cancelListener = MyChatLeaveRoomAction(fragment, it)
                    )
                )
                card.visibility = View.VISIBLE
            }, 500)
        } ?: hide(card)
    }

    /**
     * Only a visible card is animated out, so repeated nulls do not replay the animation.
     */
    private fun hide(card: CardView) {
        if (card.isVisible) {
            card.startAnimation(AnimationUtils.loadAnimation(card.context, R.anim.anim_top_down))
            card.visibility = View.GONE
        }
    }
}
