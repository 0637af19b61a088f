package app.booking.ui

import java.util.ArrayList
import app.events.Callback2

class SearchCallback(private val holder:RegionViewHolder,private val items:ArrayList<HeaderAuxData>) : Callback2 {
    override fun onValue(value: String) {
        // The chosen date is kept in the first entry so it survives rebinding.
        items[0].currentDate=value
        holder.listener.onWeekChanged(
            startDate = value,
            onNext = false
        )
    }
    /**
     * Start and complete are the week buttons: with no date they only report which one was pressed.
     */
    override fun onStart() {
        holder.listener.onWeekChanged(
            startDate = null,
            onNext = false
        )
    }

    override fun onComplete() {
        holder.listener.onWeekChanged(
            startDate = null,
            onNext = true
        )
    }
}
