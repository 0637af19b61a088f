/*
 * Answers the three buttons of a payment prompt on ElbeMexFragment. Both onAccept and onDismiss
 * open the web view destination with a URL_CUSTOM argument. That argument is url_base_payments
 * formatted with the logged-in user id and the selected center id as an Int, plus a redirect
 * query: credits for onAccept and fee for onDismiss. onCancel instead retries the booking with
 * waiting set to true.
 */
package app.reservations

import android.os.Bundle
import com.proyecto.fitnessone.R
import app.dialog.ThreeButtonListener

class PaymentNavigator(val thisFragment: ElbeMexFragment) : ThreeButtonListener {
    override fun onAccept() {
        // The null third argument of navigate means no NavOptions, so the destination's own
        // transitions and back-stack rules apply.
        thisFragment.navController.navigate(
            R.id.nav_to_webview,
            Bundle().apply {
                // Only the appended redirect query differs from onDismiss, so both URLs share the
                // same user and center part.
                putString(
                    "URL_CUSTOM",
                    thisFragment.requireContext().getString(
                        R.string.url_base_payments,
                        thisFragment.viewModel.loginRepository.getUserId(),
                        thisFragment.viewModel.centersRepository.getSelectedCenterId().toInt()
                    ) + thisFragment.requireContext().getString(R.string.url_base_payments_query_redirect_credits)
                )
            },
            null
        )
    }

    /**
     * Unlike LoadingDismissListener, which passes false, this passes waiting = true.
     */
    override fun onCancel() {
        thisFragment.viewModel.retryBooking(waiting = true)
    }

    override fun onDismiss() {
        thisFragment.navController.navigate(
            R.id.nav_to_webview,
            Bundle().apply {
                putString(
                    "URL_CUSTOM",
                    thisFragment.requireContext().getString(
                        R.string.url_base_payments,
                        thisFragment.viewModel.loginRepository.getUserId(),
                        thisFragment.viewModel.centersRepository.getSelectedCenterId().toInt()
                    ) + thisFragment.requireContext().getString(R.string.url_base_payments_query_redirect_fee)
                )
            },
            null
        )
    }
}
