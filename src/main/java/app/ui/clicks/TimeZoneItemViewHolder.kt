/*
 * Row holder for a single time zone. It keeps the binding, the TimeZoneData and a private
 * message-action listener, rooted at the binding's root layout.
 */
package app.ui.clicks

import app.adapter.click.ChatMessageAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BasicDataTestBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneItemViewHolder(
    val binding: BasicDataTestBinding,
    val timeZone: TimeZoneData,
    private val listener: ChatMessageAdapter.MessageActionListener
) : RecyclerView.ViewHolder(binding.rootLayout)
