/*
 * Row holder for the chat screen's professionals section. It owns a search TextWatcher and a tab
 * listener that forward to a ChatView, but it registers neither of them itself.
 */
package app.ui.clicks

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CalendarScreenBinding
import chat.ChatFolder
import com.google.android.material.tabs.TabLayout
import app.chat.contract.ChatView

class ProfessionalsViewHolder(
    val binding: CalendarScreenBinding,
    @PublishedApi internal val delegate: ChatView

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read on every text change, so a search is always run against the folder that is current at
     * that moment.
     */
    var tabType: ChatFolder = ChatFolder.PROFESSIONALS

    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored, so no search is started for it.
            s ?: return
            delegate.showConversation(tabType, s.toString())
        }
    }

    /**
     * Only selection is handled, forwarding the tab's position as the page number, and the other
     * two callbacks do nothing.
     */
    val tabListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                delegate.setPageNumber(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

    companion object {

        /**
         * The adapter compares this constant with the view type it is given to decide which holder
         * to build.
         */
        const val VIEW_TYPE = 0
    }

}
