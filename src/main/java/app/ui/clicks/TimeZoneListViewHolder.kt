/*
 * List row holder for a time zone. It keeps the binding, the TimeZoneData and a message-action
 * listener, rooted at the binding's ConstraintLayout.
 */
package app.ui.clicks

import app.adapter.click.ChatMessageAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OptionCardBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneListViewHolder(
    val binding: OptionCardBinding,
    val timeZone: TimeZoneData,
    val listener: ChatMessageAdapter.MessageActionListener
) : RecyclerView.ViewHolder(binding.asConstraintLayout()) {

    /**
     * The adapter matches this constant against view types when it creates rows.
     */
    companion object {
        const val VIEW_TYPE = 0
    }
}
