/*
 * Shows a header row followed by one row per duplicate account, with a radio button marking the
 * tapped account. getItemViewType returns the position itself, so 0 is the header type and every
 * other value builds an account row. A tap notifies the old and new rows, reports the account to
 * the listener and stores selectedPosition, which binding reads to set each radio button.
 */
package app.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderAccountSelectorBinding
import app.binding.ItemAccountSelectorBinding
import app.format.formatText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.login.DuplicateAccount

class AccountSelectorAdapter(@JvmField val accounts: List<DuplicateAccount>, @JvmField val listener: AccountSelectorListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is selected. Binding treats any value not above 0 as no selection, so the
     * header position can never show as selected.
     */
    @JvmField var selectedPosition = -1

    override fun getItemViewType(position: Int): Int { return position}

    // Position 0 is the header, so accounts are shifted by one
    override fun getItemCount() = accounts.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mLayoutInflater = LayoutInflater.from(parent.context)

        return if(viewType == 0) {  // viewType = Header
            val viewTemp = HeaderAccountSelectorBinding.inflate(mLayoutInflater, parent, false).root
            HeaderViewHolder(view = viewTemp)
        }else{
            val binding = ItemAccountSelectorBinding.inflate(mLayoutInflater, parent, false)
            AccountViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> {
                holder.binding.itemLoginClickAccountSelector.setOnClickListener {
                    // Asks RecyclerView to rebind the previously selected row and the tapped row
                    // so that both radio buttons redraw against the new selectedPosition.
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(position)
                    // Subtracts one to skip the header, so position 1 maps to accounts[0].
                    val account = accounts[position-1]
                    listener.onAccountSelected(account)
                    selectedPosition = position
                }

                val account = accounts[position-1]
                val isSelected = 0 < selectedPosition && selectedPosition == position
                Glide.with(holder.binding.ivLoginAccountSelector).load(account.photo)
                    .error(Glide.with(holder.binding.ivLoginAccountSelector).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.ivLoginAccountSelector)
                holder.binding.tvLoginNameUserAccountSelector.text = account.name
                holder.binding.tvLoginNameCenterAccountSelector.text = account.centerName.formatText()
                holder.binding.rbLoginAccountSelector.isChecked = isSelected

                // The last account sits at position accounts.size, one below itemCount. With 3
                // accounts, position 3 gives 4 < 4, which is false, so its separator is INVISIBLE
                // and still keeps its space.
                holder.binding.separatorAccountSelector.visibility = if(position+1 < itemCount) View.VISIBLE else View.INVISIBLE
            }
        }
    }

}
