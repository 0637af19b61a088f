/*
 * Join handler for the my-chat screen's video-call card; it joins the captured room through that
 * fragment's conversation view model, and the string argument is unused.
 */
package app.chat.navigation

import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class MyChatJoinRoomAction(
    private val fragment: MyChatFragment,
    private val room: RoomActive
) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.conversationViewModel.joinRoom(room.idRoom)
    }
}
