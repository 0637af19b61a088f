/*
 * Scroll listener for the message list that turns the toolbar's video-call flag off once the user
 * reaches the bottom.
 */
package app.chat.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.chat.ui.fragments.ConversationFragment

class ScrollLoadListener(private val fragment: ConversationFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, horizontalOffset: Int, verticalOffset: Int) {
        val layoutManager = (fragment.binding.panelD as RecyclerView).layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val adapter = fragment.messagesAdapter
        // Near the bottom means within the last three items: with 30 items, a last visible
        // position of 27 or more sets the flag to false. A null adapter does nothing.
        if (adapter != null && lastVisiblePosition >= adapter.itemCount - 3) {
            (fragment.binding.panelE as ToolbarConversationComponent).setVideoCallVisible(false)
        }
    }
}
