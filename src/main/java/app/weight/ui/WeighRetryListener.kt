/*
 * Retry callback for WeighFragment. Accept calls checkPermissions again, and cancel finishes the
 * host activity if it exists.
 */
package app.weight.ui

import app.dialog.FeeAndCreditsListener
import com.zalnerix.health.ui.fragments.WeighFragment

class WeighRetryListener(private val fragment: WeighFragment) : FeeAndCreditsListener {
  override fun onAccept() {
    fragment.checkPermissions()
  }

  override fun onCancel() {
    fragment.activity?.finish()
  }
}
