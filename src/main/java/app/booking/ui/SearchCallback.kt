package app.booking.ui

import java.util.ArrayList
import app.events.Callback2

class SearchCallback(private val holder:RegionViewHolder,private val items:ArrayList<HeaderAuxData>) : Callback2 {
    override fun onValue(value: String) {
        // The chosen date is kept in the first entry so it survives rebinding.
        items[0].currentDate=value
        holder.listener.showSearchResult(
            currentDate = value,
            isFavorite = false
        )
    }
    /**
     * Start and complete both clear the date; only completion switches to favorites.
     */
    override fun onStart() {
        holder.listener.showSearchResult(
            currentDate = null,
            isFavorite = false
        )
    }

    override fun onComplete() {
        holder.listener.showSearchResult(
            currentDate = null,
            isFavorite = true
        )
    }
}
