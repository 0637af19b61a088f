package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.CardBinding

/**
 * Holder rooted at the binding's cardRoot.
 */
class CardViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.cardRoot) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
