package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import contentbindings.StrengthTestBinding

/**
 * Holder of the strength test's chart card.
 */
class CardViewHolder(val itemBinding: StrengthTestBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
