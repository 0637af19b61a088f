/*
 * Row holder for the calendar header that keeps the booking listener, the regional settings and
 * the binding.
 */
package app.booking.ui

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarItemBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import app.booking.listener.BookingListener
import java.util.Timer

class RegionViewHolder(val listener: BookingListener, val regionalConfiguration: RegionalConfigurationDataSettings, val binding: CalendarItemBinding) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {
    /**
     * Shared with SearchTextWatcher: each keystroke cancels the pending search timer, and a text
     * that qualifies sets a new one.
     */
    var debounceTimer: Timer? = null
}
