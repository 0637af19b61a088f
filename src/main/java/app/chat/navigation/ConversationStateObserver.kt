/*
 * Observes either new chat messages or the active video room for the conversation screen, chosen
 * by stateType: 0 treats each value as a Message, and any other number as a nullable RoomActive.
 * Messages are appended to the adapter's list with the next order number and may scroll the list
 * or toggle the toolbar's video-call flag. Room values show, replace or hide the header card that
 * holds the video-call component. The stateType must match the LiveData being observed, or the
 * cast fails.
 */
package app.chat.navigation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import com.zalnerix.chat.ui.components.VideoCallComponent
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.RoomActive

class ConversationStateObserver<T>(
    private val fragment: ConversationFragment,
    private val stateType: Int
) : Observer<T> {

    override fun onChanged(state: T) {
        when (stateType) {
            0 -> {
                val message = state as Message
                val layoutManager = (fragment.binding.panelD as RecyclerView).layoutManager as LinearLayoutManager
                // Read before the message is added, so it reflects where the user was scrolled.
                val lastItemAdapter = layoutManager.findLastVisibleItemPosition()
                fragment.messagesAdapter?.let { adapter ->
                    val mutableListMessage = adapter.messages
                    // An empty list makes last() throw, which gives the first message order 0;
                    // otherwise the order is one past the last, e.g. 41 after 40.
                    val lastMessage = try {
                        mutableListMessage.last().order.plus(1)
                    } catch (e: Exception) {
                        0L
                    }
                    message.order = lastMessage
                    mutableListMessage.add(message)
                    adapter.notifyDataSetChanged()
                    // itemCount already includes the new message: with 20 items and item 15 the
                    // last visible, 15 < 18, so the flag is set to true.
                    if (lastItemAdapter < adapter.itemCount - 2) {
                        (fragment.binding.panelE as ToolbarConversationComponent).setVideoCallVisible(
                            true
                        )
                    }
                    // Messages not written by the opponent scroll smoothly to the end after a 200
                    // ms delay, wherever the user was.
                    if (fragment.navArgs.conversation.idOpponent != message.idAuthor) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            (fragment.binding.panelD as RecyclerView).smoothScrollToPosition(adapter.itemCount.minus(1))
                        }, 200L)
                    } else {
                        // An opponent's message moves the list only when the user is near the end:
                        // with 20 items, a last visible position of 15 or more jumps to item 19.
                        if (lastItemAdapter >= adapter.itemCount - 5) {
                            (fragment.binding.panelD as RecyclerView).scrollToPosition(
                                adapter.itemCount.minus(1)
                            )
                            (fragment.binding.panelE as ToolbarConversationComponent).setVideoCallVisible(
                                false
                            )
                        }
                    }
                }
            }
            else -> {
                // Para mostrar la llamada de video
                val roomActive = state as RoomActive?
                with(receiver = fragment) {
                    with(receiver = binding) {
                        roomActive?.let {
                            // A room different from the one shown hides the visible header with
                            // the top-down animation before the component is reconfigured.
                            if ((panelB as VideoCallComponent).roomId != it.idRoom) {
                                if (headerContainer.isVisible) {
                                    headerContainer.startAnimation(
                                        AnimationUtils.loadAnimation(
                                            headerContainer.context,
                                            R.anim.anim_top_down
                                        )
                                    )
                                    headerContainer.visibility = View.GONE
                                }
                            }
                            try {
                                // After 500 ms the component is rebuilt with join and leave
                                // actions bound to this room, and the header is shown; this also
                                // happens for the same room id.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    (panelB as VideoCallComponent).setConfigComponent(
                                        VideoCallComponent.VideoCallComponentConfig(
                                            name = it.completeName,
                                            url = it.urlPhoto,
                                            idRoom = it.idRoom,
                                            acceptListener = JoinRoomAction(fragment, it),
                                            cancelListener = LeaveRoomAction(fragment, it)
                                        )
                                    )
                                    headerContainer.visibility = View.VISIBLE
                                }, 500)
                            } catch (exception: Exception) {
                            }
                        } ?: run {
                            // A null room means there is no call, so a visible header is animated
                            // out and hidden.
                            if (headerContainer.isVisible) {
                                headerContainer.startAnimation(
                                    AnimationUtils.loadAnimation(
                                        headerContainer.context,
                                        R.anim.anim_top_down
                                    )
                                )
                                headerContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
