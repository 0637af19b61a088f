/*
 * Handles the three buttons of a payment prompt on ElbeMexFragment, in the same way as
 * PaymentNavigator. Accept and dismiss both navigate to the web view with a URL_CUSTOM built from
 * url_base_payments, the user id and the selected center id as an Int. Accept appends the credits
 * redirect query and dismiss appends the fee one.
 */
package app.reservations

import android.os.Bundle
import com.proyecto.fitnessone.R
import app.dialog.ThreeButtonListener

class PaymentNavigatorV2(val fragment: ElbeMexFragment) : ThreeButtonListener {
    override fun onAccept() {
        // Passing null as NavOptions keeps the destination's default transition and back-stack
        // behaviour.
        fragment.navController.navigate(
            R.id.nav_to_webview,
            Bundle().apply {
                putString(
                    "URL_CUSTOM",
                    fragment.requireContext().getString(
                        R.string.url_base_payments,
                        fragment.viewModel.loginRepository.getUserId(),
                        fragment.viewModel.centersRepository.getSelectedCenterId().toInt()
                    ) + fragment.requireContext().getString(R.string.url_base_payments_query_redirect_credits)
                )
            },
            null
        )
    }

    /**
     * Cancelling retries the booking with waiting set to true, rather than leaving the screen.
     */
    override fun onCancel() {
        fragment.viewModel.retryBooking(waiting = true)
    }

    /**
     * The fee redirect query is the only difference from onAccept's URL.
     */
    override fun onDismiss() {
        fragment.navController.navigate(
            R.id.nav_to_webview,
            Bundle().apply {
                putString(
                    "URL_CUSTOM",
                    fragment.requireContext().getString(
                        R.string.url_base_payments,
                        fragment.viewModel.loginRepository.getUserId(),
                        fragment.viewModel.centersRepository.getSelectedCenterId().toInt()
                    ) + fragment.requireContext().getString(R.string.url_base_payments_query_redirect_fee)
                )
            },
            null
        )
    }
}
