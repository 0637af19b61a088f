/*
 * Lists the staff of one professional category so the user can start a new chat. A header row at
 * position 0 shows the category name and the search box. Each later row maps to
 * professionalsForNewChat at index position - 1, and a click on it hands that professional to the
 * delegate. The list starts from the category's staff, or empty when the category or its staff is
 * null. updateProfessionals replaces it with the search results.
 */
package app.adapter.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import app.chat.contract.CombinedView
import app.ui.clicks.inflateProfessionalForNewChat
import app.ui.clicks.ivProfessionalToConversationAvatar
import app.ui.clicks.tvProfessionalToConversationName
import app.ui.clicks.tvProfessionalToConversationCategory
import app.binding2.ConfirmationDialogBinding
import app.ui.clicks.SearchViewHolder
import app.imageloader.loadImage
import app.ui.clicks.ProfessionalsItemViewHolder

class ProfessionalsForNewChatAdapter(
    private val category: ProfessionalCategory?,
    private val delegate: CombinedView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val professionalsForNewChat: ArrayList<ProfessionalForNewChat> =
        ArrayList(category?.staff ?: ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchViewHolder -> {
                // A null category leaves the title empty.
                val categoryName = category?.name ?: ""
                val isListEmpty = professionalsForNewChat.isEmpty()
                holder.binding.tvProfessionalCategoryForNewChatTitle.text = categoryName
                holder.binding.searchComponent.apply {
                    // Shown only when a non-blank query left the list empty. It is checked again
                    // whenever the header is rebound, and the notifyDataSetChanged call in
                    // updateProfessionals triggers such a rebind.
                    holder.binding.tvProfessionalFilterWithoutResults.visibility =
                        if (this.getText().trim().isNotEmpty() && isListEmpty) View.VISIBLE else View.GONE
                }
            }
            else -> {
                holder as ProfessionalsItemViewHolder
                // The header takes position 0, so position 1 is the first professional.
                val item = professionalsForNewChat[position - 1]
                holder.itemBinding.apply {
                    ivProfessionalToConversationAvatar.loadImage(item.urlPhoto)
                    tvProfessionalToConversationName.text = item.name
                    tvProfessionalToConversationCategory.text = item.category
                    root.setOnClickListener {
                        holder.delegate.onProfessionalSelectedToNewChat(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // itemCount is the list size at the moment this header holder is created. Later
                // calls to updateProfessionals do not change the value this holder received.
                SearchViewHolder(
                    binding = ConfirmationDialogBinding.inflateProfessionalHeader(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), delegate = delegate, itemCount = professionalsForNewChat.size

                )
            }
            else -> ProfessionalsItemViewHolder(
                itemBinding = inflateProfessionalForNewChat(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), delegate = delegate
            )
        }
    }

    /**
     * Position 0 is the header (type 1) and every other position is a row (type 2), which matches
     * the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position:
    Int): Int  = when (position){
            0 -> 1
            else -> 2
    }

    /**
     * Shows the professionals the search left; the header row keeps its holder, so the typed text stays.
     */
    fun updateProfessionals(data: List<ProfessionalForNewChat>) {
        professionalsForNewChat.clear()
        professionalsForNewChat.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * One extra item for the header, so an empty list still shows it: 0 professionals give 1 item.
     */
    override fun getItemCount(): Int {
        return professionalsForNewChat.size.plus(1)
    }
}
