package app.reservations

import com.zalnerix.common.entities.api.booking.Schedule
import app.dialog.ResultScreenFragment

class BookingConfirmAction(
  private val fragment: MyReservationsFragment,
  private val tabPosition: Int,
  private val schedule: Schedule
) : ResultScreenFragment.ActionCallback {

  /**
   * The tab position is stored before the dialog closes and the cancellation is sent.
   */
  override fun onAction() {
    fragment.selectedPosition = tabPosition
    fragment.dialogListener?.onAccept()

    fragment.viewModel.clickCancelBooking(schedule)
  }
}
