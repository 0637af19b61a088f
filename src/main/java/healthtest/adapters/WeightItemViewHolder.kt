/*
 * Holds one weighing-history row; WeightHistoryAdapter fills its date, hour, value and delete
 * button from a WeightUnitData entry.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemInfoWeigingHistoryBinding

class WeightItemViewHolder(val binding: ItemInfoWeigingHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
