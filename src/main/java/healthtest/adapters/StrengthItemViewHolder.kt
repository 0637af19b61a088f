/*
 * Holds the TableTestInfoBinding of one StrengthTestAdapter result card for binding.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class StrengthItemViewHolder(val itemBinding: TableTestInfoBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    companion object {
        const val viewType = 0
    }
}
