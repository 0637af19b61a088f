package app.booking.ui

import view.animation.ClearCallback

/**
 * Empties the expanded detail area of the given row once the collapse callback fires.
 */
class ClearViewsCallback(private val holder: ScheduleItemViewHolder) : ClearCallback {
    override fun clearViews() {
        holder.holder.lyBookingDetailContent.removeAllViews()
    }
}
