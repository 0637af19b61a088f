/*
 * Holds the VO2 list's header row; Vo2TestAdapter creates it for view type 0 and binds title,
 * chart and legend.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.CooperTestBinding

class HeaderViewHolder(val binding: CooperTestBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
