/*
 * Holds the notification history header row, including its assistant bar, empty-state layout and
 * mark-all-as-read card, with linearRoot as its item view.
 */
package app.notifications.history

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ScreenLayoutBinding

class HeaderViewHolder(val binding: ScreenLayoutBinding) :
    RecyclerView.ViewHolder(binding.linearRoot) {
    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
