/*
 * Row holder that carries a unit string, an integer value and a legend flag beside its
 * TableTestInfoBinding, whose relativeRoot is the item view.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class UnitViewHolder(val unit: String, val value: Int, val hasLegend: Boolean, val binding: TableTestInfoBinding) : RecyclerView.ViewHolder(binding.relativeRoot) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
