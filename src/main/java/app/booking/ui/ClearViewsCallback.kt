/*
 * Empties a schedule row's detail content container whenever the clear callback fires.
 */
package app.booking.ui

import jm.ScheduleViewHolder
import view.animation.ClearCallback

class ClearViewsCallback(private val holder: ScheduleViewHolder) : ClearCallback {
    override fun clear() {
        holder.holder.lyBookingDetailContent.removeAllViews()
    }
}
