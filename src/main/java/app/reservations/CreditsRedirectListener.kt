/*
 * Handles the accept button of a three-button dialog by opening the in-app web view on the
 * payments page that credits redirect to; cancel and dismiss do nothing.
 */
package app.reservations

import android.os.Bundle
import app.dialog.ThreeButtonListener
import com.proyecto.fitnessone.R

class CreditsRedirectListener(
	val fragment: ElbeMexFragment
) : ThreeButtonListener {
	override fun onAccept() {
		// The URL is the payments base format filled with the access token and the selected center
		// id as an Int, plus the credits redirect query appended after it.
		fragment.navController.navigate(R.id.nav_to_webview,
			Bundle().apply {
				fragment.requireContext().apply {
					putString(
						"URL_CUSTOM",
						getString(
							R.string.url_base_payments,
							fragment.viewModel.loginRepository.getAccessToken(),
							fragment.viewModel.centersRepository.getSelectedCenterId().toInt()
						) + getString(R.string.url_base_payments_query_redirect_credits)
					)
				}
			},
			null
		)
	}

	override fun onCancel() {
	}

	override fun onDismiss() {
	}
}
