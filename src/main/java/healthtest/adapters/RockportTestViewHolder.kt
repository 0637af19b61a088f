/*
 * Holds the TableTestInfoBinding of one Rockport result row for RockportTestAdapter.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class RockportTestViewHolder(val binding: TableTestInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
