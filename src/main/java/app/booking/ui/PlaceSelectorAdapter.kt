/*
 * Supplies a grid with one PlaceView per PlaceReservationInfo. Each view shows the place's
 * one-based number and its reservation state. A click listener, built from this adapter and the
 * row position, is attached to each view's constraint layout.
 */
package app.booking.ui

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.login.adapter.ActivityClickListener
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import ui.place.PlaceView

internal class PlaceSelectorAdapter(
    @JvmField val places: ArrayList<PlaceReservationInfo>,
    @JvmField val listener: OnPlaceClickListener? = null
) : BaseAdapter() {

    internal interface OnPlaceClickListener {
        fun onPlaceClick(place: Int)
    }

    /**
     * True only when a listener was passed. A grid built from the places alone gets false.
     */
    @JvmField val selectable = listener != null

    override fun getCount() = places.size

    override fun getItem(position: Int): Any {
        return places[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val placeView = PlaceView(parent.context)
        placeView.binding.constraintLayout.setOnClickListener(
            ActivityClickListener(
                this,
                position,
                2
            )
        )
        // Positions start at zero, so the first place is shown as 1.
        placeView.placePosition = position + 1
        placeView.setReservationState(places[position].state)
        return placeView
    }

    companion object {
        const val NONE = 0
    }
}
