/*
 * Handles FeeAndCreditsListener events for WeighFragment. Accepting reruns checkPermissions, and
 * cancelling finishes the attached activity, if any.
 */
package app.weight.ui

import app.dialog.FeeAndCreditsListener
import com.zalnerix.health.ui.fragments.WeighFragment

class WeighFragmentListener(private val fragment: WeighFragment) : FeeAndCreditsListener {
  override fun onAccept() {
    fragment.checkPermissions()
  }

  override fun onCancel() {
    fragment.activity?.finish()
  }
}
