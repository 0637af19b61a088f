/*
 * Leave handler for the my-chat screen. It follows the same hide-then-leave sequence as
 * LeaveRoomAction, but the card is the binding's contentView and the room is left through the
 * conversation view model.
 */
package app.chat.navigation

import android.view.View
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class MyChatLeaveRoomAction(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(value: String) {
        // The cast requires contentView to be a CardView in this layout; otherwise invoking the
        // action throws.
        val cardVideocallComponent = fragment.binding.contentView as CardView
        if (cardVideocallComponent.isVisible) {
            cardVideocallComponent.startAnimation(
                AnimationUtils.loadAnimation(
                    cardVideocallComponent.context,
                    R.anim.anim_top_down
                )
            )
            cardVideocallComponent.visibility = View.GONE
        }
        fragment.conversationViewModel.leaveRoom(room.idRoom)
    }
}
