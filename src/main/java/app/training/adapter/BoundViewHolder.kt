/*
 * Holds an AddElementBinding as a RecyclerView row whose item view is its constraintLayout, plus
 * an expanded flag.
 */
package app.training.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding

class BoundViewHolder(val binding: AddElementBinding, val expanded: Boolean = false) :
    RecyclerView.ViewHolder(binding.constraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
