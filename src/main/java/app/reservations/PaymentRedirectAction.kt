/*
 * Accepting the fee-and-credits dialog builds a payments URL from the stored access token and
 * center id, then opens the web view with it; cancelling does nothing.
 */
package app.reservations

import android.os.Bundle
import com.proyecto.fitnessone.R
import app.dialog.FeeAndCreditsListener

class PaymentRedirectAction(
  private val fragment: MyReservationsFragment
) : FeeAndCreditsListener {

  override fun onAccept() {
    val safeArgs = fragment.navController
    val bundle = Bundle().apply {
      fragment.requireContext().apply {
        val myBaseUrl = getString(
          R.string.url_base_payments,
          fragment.viewModel.loginPreferences.getAccessToken(),
          fragment.viewModel.centerPreferences.getCenterId().toInt()
        )
        // The credits redirect query is appended to the base URL and passed under the URL_CUSTOM
        // key.
        putString(
          "URL_CUSTOM",
          myBaseUrl + getString(R.string.url_base_payments_query_redirect_credits)
        )
      }
    }
    safeArgs.navigate(
      resId = R.id.nav_to_webview,
      args = bundle,
      navOptions = null
    )
  }

  override fun onCancel() {}
}
