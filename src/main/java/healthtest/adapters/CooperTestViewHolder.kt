/*
 * Holds one Cooper result row's binding, along with the miles flag and unit string that binding
 * reads.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class CooperTestViewHolder(
    val miles: Boolean,
    val unit: String,
    val binding: TableTestInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
