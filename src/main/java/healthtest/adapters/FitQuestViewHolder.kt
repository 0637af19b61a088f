/*
 * Holds the TableTestInfoBinding of one FitQuestAdapter card for reuse at bind time.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class FitQuestViewHolder(val itemBinding: TableTestInfoBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    companion object {
        const val viewType = 0
    }
}
