/*
 * Drives one RecyclerView that shows either professional categories or active conversations,
 * chosen by contentType. Position 0 is always a header with the search box, tabs and action
 * buttons. The list rows follow it, and in INBOX mode one add button closes the list.
 * getItemCount, getItemViewType, onCreateViewHolder and the position - 1 lookups in
 * onBindViewHolder all assume this layout, so they must change together. The header and the rows
 * read the same mutable fields, so setConversations rebinds everything after it replaces the data
 * and switches to INBOX.
 */
package app.adapter.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatFolder
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import app.chat.contract.ProfessionalChatView
import app.ui.binding.ScreenContainerBinding
import app.ui.binding.CalendarScreenBinding
import app.ui.binding.ListContainerBinding
import app.ui.clicks.AddElementViewHolder
import app.ui.clicks.ProfessionalsViewHolder
import app.ui.clicks.TimeZoneHeaderViewHolder

/**
 * hasConversations defaults from the initial conversation list, so an adapter built without
 * conversations starts with the inbox tab hidden and disabled.
 */
class ConversationListAdapter(
    var contentType: ChatFolder = ChatFolder.PROFESSIONALS,
    @JvmField val listener: ProfessionalChatView,
    private val timeZoneData: TimeZoneData,
    listProfesionalCategories: List<ProfessionalCategory> = emptyList(),
    listConversationsActive: List<ConversationActive> = emptyList(),
    var hasConversations: Boolean = listConversationsActive.isNotEmpty(),
    private var searchVisible: Boolean,
    private var showWithoutResults: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied from the constructor list, so later changes to the caller's list do not reach the
     * adapter.
     */
    @JvmField val professionalCategories: ArrayList<ProfessionalCategory> = ArrayList(listProfesionalCategories)
    private val conversationsActive: ArrayList<ConversationActive> = ArrayList(listConversationsActive)

    /**
     * Counts the header and the list rows, plus one add-button row in INBOX. For example, 3
     * conversations give 3 + 1 + 1 = 5 items, and 4 categories give 4 + 1 = 5.
     */
    override fun getItemCount(): Int =
        when (contentType) {
            ChatFolder.PROFESSIONALS -> professionalCategories.size
            ChatFolder.INBOX -> conversationsActive.size.plus(1)
        }.plus(1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfessionalsViewHolder -> {
                // Tells whether the list on screen is empty; the no-results message below uses it
                // together with the search text.
                val isListEmpty: Boolean = when (contentType) {
                    ChatFolder.PROFESSIONALS -> professionalCategories.isEmpty()
                    ChatFolder.INBOX -> conversationsActive.isEmpty()
                }

                holder.binding.apply {
                    searchComponent.visibility =
                        if (searchVisible) View.VISIBLE else View.GONE
                    // The watcher is detached before the text may be cleared, so setText("") is
                    // not taken as a user search. It is attached again afterwards.
                    searchComponent.removeTextWatcher(holder.searchWatcher)

                    // tabType holds the folder this holder last showed. The query is wiped only
                    // when the folder has changed since then, so a rebind within the same folder
                    // keeps what the user typed.
                    if (contentType != holder.tabType) searchComponent.setText("")
                    holder.tabType = contentType
                    searchComponent.addTextWatcher(holder.searchWatcher)

                    // Shown when a non-blank query left the current list empty, or when
                    // showWithoutResults forces it. setConversations clears that flag.
                    tvMyChatFilterWithoutResults.visibility =
                        if ((searchComponent.getText().trim().isNotEmpty() && isListEmpty) || showWithoutResults) View.VISIBLE
                        else View.GONE

                    // The tab is selected with the listener detached, so this selection made in
                    // code is not reported back as a user tap. Tab 1 stands for PROFESSIONALS and
                    // tab 0 for INBOX.
                    tabsMyChat.removeOnTabSelectedListener(holder.tabListener)
                    tabsMyChat.selectTab(
                        tabsMyChat.getTabAt(if (contentType == ChatFolder.PROFESSIONALS) 1 else 0), true
                    )
                    tabsMyChat.addOnTabSelectedListener(holder.tabListener)

                    headerAssistant.setOnClickLeftListener {
                        holder.delegate.showLoading()
                    }
                    headerAssistant.setOnClickWalletListener {
                        holder.delegate.showEmpty()
                    }
                    headerAssistant.setOnClickRightListener {
                        holder.delegate.clearList()
                    }

                    searchComponent.setHint(when (
                        contentType
                    ) {
                        ChatFolder.PROFESSIONALS -> holder.itemView.context.getString(R.string.txt_search_categories)
                        ChatFolder.INBOX -> holder.itemView.context.getString(R.string.txt_search_conversation)
                    })

                    searchComponent.setLegend(when (
                        contentType
                    ) {
                        ChatFolder.PROFESSIONALS -> holder.itemView.context.getString(R.string.txt_filter_search_categories)
                        ChatFolder.INBOX -> holder.itemView.context.getString(R.string.txt_filter_search_conversation)
                    })

                    // Tab 0 is the inbox tab. INVISIBLE, unlike GONE, keeps its space in the tab
                    // row.
                    tabsMyChat.getTabAt(0)?.view?.apply {
                        isEnabled = hasConversations
                        visibility = if (hasConversations) View.VISIBLE else {
                            View.INVISIBLE
                        }
                    }

                    groupTabObservationDisable.visibility =
                        if (!hasConversations) View.VISIBLE else View.GONE
                }
            }
            is AddElementViewHolder -> {
                holder.binding.addElementComponent.findViewById<View>(R.id.btn_add_new_element)
                    ?.setOnClickListener {
                        holder.delegate.onAddClick()
                    }
            }
            else -> {
                // onCreateViewHolder creates this holder for every view type other than 1 and 3,
                // so the cast holds for list rows.
                holder as TimeZoneHeaderViewHolder
                when (contentType) {
                    ChatFolder.INBOX -> {
                        // The header takes position 0, so position 1 maps to index 0.
                        val item = conversationsActive[position - 1]
                        // Both folders share one holder type, so each branch hides the other item
                        // view. Without that, a recycled holder could still show the previous kind
                        // of row.
                        holder.binding.itemProfessionalCategory.visibility = View.GONE
                        holder.binding.itemConversationActive.bindItem(
                            item = item,
                            timeZoneData = holder.timeZoneData
                        )
                        holder.binding.itemConversationActive.visibility = View.VISIBLE
                        holder.itemView.setOnClickListener {
                            listener.openConversation(item)
                        }
                    }
                    ChatFolder.PROFESSIONALS -> {
                        val item = professionalCategories[position - 1]
                        holder.binding.itemConversationActive.visibility = View.GONE
                        holder.binding.itemProfessionalCategory.setData(item)
                        holder.binding.itemProfessionalCategory.visibility = View.VISIBLE
                        holder.itemView.setOnClickListener {
                            listener.showCategory(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the conversations and switches to the inbox. It also sets hasConversations to true
     * and turns off the forced no-results message. notifyDataSetChanged is used because the item
     * count, the view types and the header can all change at once.
     */
    fun setConversations(data: List<ConversationActive>, searchVisible: Boolean) {
        conversationsActive.clear()
        conversationsActive.addAll(data)
        contentType = ChatFolder.INBOX
        hasConversations = true
        showWithoutResults = false
        this.searchVisible = searchVisible
        notifyDataSetChanged()
    }

    /**
     * View type 1 is the header, 3 is the add button and any other value is a list row. These
     * numbers must match getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ProfessionalsViewHolder(
                binding = CalendarScreenBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), delegate = listener
            )
            3 -> AddElementViewHolder(
                binding = ListContainerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), delegate = listener
            )
            else -> TimeZoneHeaderViewHolder(
                binding = ScreenContainerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), timeZoneData
            )
        }
    }

    // 1: header, 2: conversation or category row, 3: add-conversation button after the inbox list
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            // This is the slot right after the last conversation. In PROFESSIONALS mode it still
            // yields a row, so every non-zero position is type 2 there. With 2 conversations, for
            // example, position 3 is the add button only in INBOX.
            1 + conversationsActive.size -> {
                when (contentType) {
                    ChatFolder.PROFESSIONALS -> 2
                    ChatFolder.INBOX -> 3
                }
            }
            else -> 2
        }
    }
}
