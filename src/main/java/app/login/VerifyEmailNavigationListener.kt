/*
 * Handles the result screen's action after email verification. It navigates to the home activity
 * and then finishes the hosting activity.
 */
package app.login

import com.zalnerix.login.fragment.VerifyEmailFragment
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R

class VerifyEmailNavigationListener(
    val fragment: VerifyEmailFragment
) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.navController.let {
            val currentDestinationId = it.currentDestination?.id
            // Navigation only happens while the current destination is sign_up_verify_email; from
            // any other destination, or when there is none, it is skipped.
            if (R.id.sign_up_verify_email == currentDestinationId) {
                it.navigate(R.id.homeActivity, null, null)
            }
        }
        // This runs even when no navigation took place, and does nothing if the fragment has no
        // activity.
        fragment.activity?.finish()
    }
}
