/*
 * Rebuilds the inbox list's adapter from each new list of professional categories, and starts a
 * new load when the member pulls to refresh. The refresh spinner is stopped in onChanged, so a
 * reload that ends in a category update closes the refresh it began. The adapter built here is
 * also kept as the fragment's chatState, which HasConversationsObserver later updates in place.
 */
package app.chat.navigation

import android.widget.FrameLayout
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.click.ConversationListAdapter
import chat.ChatFolder
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/**
 * The inbox screen's categories (shown in the professionals folder) and its pull to refresh,
 * which loads conversations and categories again.
 */
class ChatCallback(
    private val fragment: MyChatFragment
) : Observer<List<ProfessionalCategory>>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each update builds a new adapter from the categories, the time zone data and the active
     * conversations, and replaces the previous adapter.
     */
    override fun onChanged(value: List<ProfessionalCategory>) {
        with(fragment) {
            (binding.headerView as FrameLayout).visibility = View.GONE
            (binding.textView as SwipeRefreshLayout).isRefreshing = false
            // searchVisible follows whether the professionals folder has reached the inbox limit,
            // as the fragment reckons it.
            val adapter = ConversationListAdapter(
                ChatFolder.PROFESSIONALS,
                this,
                chatViewModel.settingsRepository.loadTimeZoneData(),
                value,
                chatViewModel.conversationsActive,
                searchVisible = isInboxLimitReached(ChatFolder.PROFESSIONALS)
            )
            // Stored before it is attached so that later updates from other observers, such as
            // hasConversations, reach the adapter on screen.
            chatState = adapter
            (binding.toolbarView as RecyclerView).adapter = adapter
        }
    }

    /**
     * The spinner this starts is stopped either by onChanged here or by HasConversationsObserver.
     */
    override fun onRefresh() {
        fragment.chatViewModel.initData()
    }
}
