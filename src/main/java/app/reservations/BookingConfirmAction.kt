/*
 * Confirming a booking's result screen stores the tab position on the reservations fragment,
 * notifies its message dialog listener if one is set, then cancels the schedule in the view
 * model's coroutine scope.
 */
package app.reservations

import com.zalnerix.common.entities.api.booking.Schedule
import androidx.lifecycle.viewModelScope
import app.dialog.ResultScreenFragment
import app.timetable.viewmodel.clickCancelBooking
import kotlinx.coroutines.launch

class BookingConfirmAction(
  private val fragment: MyReservationsFragment,
  private val tabPosition: Int,
  private val schedule: Schedule
) : ResultScreenFragment.ActionCallback {

  override fun onAction() {
    fragment.selectedPosition = tabPosition
    fragment.messageDialogListener?.onAccept()

    fragment.viewModel.viewModelScope.launch { fragment.viewModel.clickCancelBooking(schedule) }
  }
}
