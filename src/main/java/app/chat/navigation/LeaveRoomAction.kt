/*
 * Cancel handler for the conversation's video-call card. It hides the header container with the
 * top-down animation if it is visible, then asks the chat view model to leave the captured room.
 */
package app.chat.navigation

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class LeaveRoomAction(
    private val fragment: ConversationFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(value: String) {
        val cardVideocallComponent = fragment.binding.headerContainer
        if (cardVideocallComponent.isVisible) {
            cardVideocallComponent.startAnimation(
                AnimationUtils.loadAnimation(
                    cardVideocallComponent.context,
                    R.anim.anim_top_down
                )
            )
            cardVideocallComponent.visibility = View.GONE
        }
        // Leaving happens whether or not the header was visible.
        fragment.chatViewModel.leaveRoom(room.idRoom)
    }
}
