/*
 * Runs when yes is chosen on the cancel confirmation dialog. It swaps the list for the progress
 * bar, then asks the view model to cancel, using either the task and staff assignment ids or the
 * booking data with the task id.
 */
package app.induction.nav

import android.view.View
import app.dialog.ResultScreenFragment
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment

class CancelAppointmentConfirmListener(
    fragment: InductionBookingDetailFragment,
    data: BookingData
) : ResultScreenFragment.ActionCallback {
    val data: BookingData
    val fragment: InductionBookingDetailFragment

    init {
        this.data = data
        this.fragment = fragment
    }

    override fun onAction() {
        fragment.binding.recyclerView.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.VISIBLE
        // Appointments already assigned to a staff member are cancelled by their ids
        if (fragment.navArgs.bookingAction.idStaffAssignTask != null) {
            // A missing idTask is sent as 0, both here and in requestCancelAppointment below.
            fragment.viewModel
                .cancelAppointmentById(
                    fragment.navArgs.bookingAction.idTask ?: 0,
                    fragment.navArgs.bookingAction.idStaffAssignTask ?: 0
                )
            return
        }
        fragment.viewModel.requestCancelAppointment(
            data,
            fragment.navArgs.bookingAction.idTask ?: 0
        )
    }
}
