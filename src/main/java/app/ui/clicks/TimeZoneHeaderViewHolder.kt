/*
 * Header row holder that keeps a screen container binding and the TimeZoneData it shows, rooted at
 * the container view.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScreenContainerBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneHeaderViewHolder(
    val binding: ScreenContainerBinding,
    val timeZoneData: TimeZoneData
) : RecyclerView.ViewHolder(binding.container)
