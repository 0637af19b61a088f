/*
 * Turns LiveData values into updates of ElbeMexFragment's list or into error messages. The type
 * fixed at construction decides how each value is cast. Any value that isn't an ArrayList for type
 * 0, or a Pair for the other types, makes onChanged throw ClassCastException. Row updates read
 * fragment.position and fragment.progressBar when the value arrives, not when the observer was
 * made.
 */
package app.reservations

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.dialog.ResultScreenFragment
import strings.StringUtils

// Type 0 receives the places of the selected schedule, any other type the booking result
class ReservationObserver(
    val fragment: ElbeMexFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val places = data as ArrayList<PlaceReservationInfo>
                fragment.adapter?.also { items ->
                    val position = fragment.position
                    val progressBar = fragment.progressBar
                    // If the stored position is outside the adapter, for example 4 when there are
                    // 4 items, the whole list is redrawn instead of one row.
                    if (position in 0 until items.itemCount) {
                        // animateOnBind is already true when the row rebinds. ArrayList(places)
                        // gives the schedule its own copy, so later changes to the emitted list
                        // don't reach it.
                        items.animateOnBind = true
                        (items.items[position] as Schedule).also { schedule ->
                            schedule.places = ArrayList(places)
                            // The spinner hides only while the adapter has a currentHolder.
                            // Otherwise it keeps its visibility, though the row is still redrawn.
                            if (items.currentHolder != null) progressBar?.visibility = View.INVISIBLE
                            items.notifyItemChanged(position)
                        }
                    } else {
                        items.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val (success, message) = data as Pair<Boolean, String>
                if (success) {
                    fragment.viewModel.run {
                        // Success reloads the bookings of the view model's selectedDate instead of
                        // changing one row.
                        requestBookingDataList(selectedDate, null)
                    }
                } else {
                    fragment.binding.guideline.visibility = View.GONE
                    // An empty message opens the two-text error screen with a try-again label. A
                    // non-empty one appears only as a short toast.
                    if (StringUtils.isEmpty(message)) {
                        ResultScreenFragment().apply {
                            this.resultData = ResultData().apply {
                                title = fragment.getString(R.string.txt_ops)
                                subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                                type = TypeResultScreen.DOUBLE_TEXT
                                text1 = fragment.getString(R.string.txt_booking_error)
                                text2 = fragment.getString(R.string.msg_remember_connection_status)
                                textButton1 = fragment.getString(R.string.btn_txt_try_again)
                                level = LevelResultScreen.ERROR
                            }
                        }.show(
                            fragment.parentFragmentManager,
                            ""
                        )
                    } else {
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }
}
