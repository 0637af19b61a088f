/*
 * Holds one percentage row's binding together with the PercentSelectListener for its selection.
 * VIEW_TYPE is the constant 0.
 */
package ui.exercise

import androidx.recyclerview.widget.RecyclerView
import app.binding2.LayoutTextBinding

class PercentViewHolder(val binding: LayoutTextBinding, val listener: PercentSelectListener) : RecyclerView.ViewHolder(binding.constraintLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }

    interface PercentSelectListener {
        fun onPercentSelected(percent: Int)
    }
}
