package app.chat.navigation

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnerix.chat.ui.fragments.MyChatFragment

/**
 * After a reload of another folder than the inbox: whether there are conversations, which enables
 * the inbox tab of the list's header.
 */
class HasConversationsObserver(
    private val fragment: MyChatFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        (fragment.binding.textView as SwipeRefreshLayout).isRefreshing = false
        fragment.chatState?.let {
            it.hasConversations = value
            it.notifyItemChanged(0)
        }
    }
}
