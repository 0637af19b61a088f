/*
 * Implements the result screen's action callback by calling the view model's
 * anularReservedVideoCall with the fragment's booking-action ids, sending -1 for either id that is
 * null.
 */
package app.chat.navigation

import app.dialog.ResultScreenFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

class ScheduledVideoCallAssignCallback(private val fragment: ScheduledVideoCallFragment) :
    ResultScreenFragment.ActionCallback {
    override fun onAction() {
        with(fragment) {
            viewModel.anularReservedVideoCall(
                idVideoMeetReserved = navArgs.bookingAction.idTask ?: -1,
                idSocioVideoMeetReserved = navArgs.bookingAction.idStaffAssignTask ?: -1
            )
        }
    }
}
