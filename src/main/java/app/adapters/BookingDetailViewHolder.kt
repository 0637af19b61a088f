/*
 * Wraps one booking item view and caches a LayoutInflater from its context for
 * BookingDetailAdapter's dynamic rows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BookingDetailViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val inflater: LayoutInflater = LayoutInflater.from(view.context)
    companion object {
        const val viewType = 0
    }
}
