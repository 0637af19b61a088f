/*
 * Accept handler for the conversation's video-call card; it joins the captured room through the
 * chat view model and ignores its string argument.
 */
package app.chat.navigation

import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class JoinRoomAction(
    private val fragment: ConversationFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.chatViewModel.joinRoom(room.idRoom)
    }
}
