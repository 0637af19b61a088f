/*
 * Holds the show-more footer row, with the binding's constraintLayoutRoot as its item view, and
 * defines a footer view-type constant.
 */
package app.notifications.history

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductRowBinding

class FooterViewHolder(val binding: ProductRowBinding) : RecyclerView.ViewHolder(binding.constraintLayoutRoot) {
    companion object {
        const val VIEW_TYPE_FOOTER = 0
    }
}
