/*
 * Closes any booking dialog through bookingListener, then retries the booking with waiting set to
 * false.
 */
package app.reservations

import app.dialog.ResultScreenFragment

class LoadingDismissListener(val thisFragment: ElbeMexFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        thisFragment.bookingListener?.onCancel()
        thisFragment.viewModel.retryBooking(waiting = false)
    }
}
