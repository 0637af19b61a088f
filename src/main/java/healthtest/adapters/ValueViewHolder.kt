/*
 * Row holder for a TableTestInfoBinding that shows its linearRoot, while UnitViewHolder uses
 * relativeRoot of the same binding type.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class ValueViewHolder(val binding: TableTestInfoBinding) : RecyclerView.ViewHolder(binding.linearRoot) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
