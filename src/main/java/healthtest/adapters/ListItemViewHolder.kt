/*
 * Holds a CardLayoutBinding and shows the layout from asLinearLayout; its VIEW_TYPE of 0 selects
 * the header branch in Vo2TestAdapter.onCreateViewHolder.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardLayoutBinding

class ListItemViewHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.asLinearLayout()) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
