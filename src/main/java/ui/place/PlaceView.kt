/*
 * A FrameLayout that shows one numbered place and styles it by reservation state. During
 * construction it inflates item_unit_place, wraps it in a LayoutTextBinding and adds the root as
 * its child. Setting placePosition rewrites the text at once, and setReservationState maps each
 * state to the text view's enabled and selected flags.
 */
package ui.place

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LayoutTextBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState

class PlaceView(context: Context): FrameLayout(context) {
    /**
     * Starts at -1. The initializer skips the setter, so binding is not yet needed here, and the
     * binding block below shows "-1" until a position is set.
     */
    var placePosition: Int = -1
    set(value) {
        field = value
        binding.textView.text = "$field"
    }
    var binding = LayoutInflater.from(context).inflate(R.layout.item_unit_place, null, false).let { view ->
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unit_place_reservation)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_unit_place_reservation))
        LayoutTextBinding(view as ConstraintLayout, textView, 1)
    }.apply {
        textView.text = "$placePosition"
        this@PlaceView.addView(this.constraintLayout)
    }

    /**
     * YOUR_PLACE is enabled and selected, FREE_PLACE is enabled and unselected, and OCCUPIED_PLACE
     * is disabled and unselected. Any other state leaves both flags as they were.
     */
    fun setReservationState(state: PlaceReservationState) {
        when(state) {
            PlaceReservationState.YOUR_PLACE -> {
                binding.textView.isEnabled = true
                binding.textView.isSelected = true
            }
            PlaceReservationState.FREE_PLACE -> {
                binding.textView.isEnabled = true
                binding.textView.isSelected = false
            }
            PlaceReservationState.OCCUPIED_PLACE -> {
                binding.textView.isSelected = false
                binding.textView.isEnabled = false
            }
            else -> Unit
        }
    }
}
