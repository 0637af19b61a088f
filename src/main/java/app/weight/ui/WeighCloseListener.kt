/*
 * FeeAndCreditsListener for WeighFragment: accept calls checkPermissions, and cancel finishes the
 * host activity when one is attached.
 */
package app.weight.ui

import app.dialog.FeeAndCreditsListener
import com.zalnerix.health.ui.fragments.WeighFragment

class WeighCloseListener(private val fragment: WeighFragment) : FeeAndCreditsListener {
  override fun onAccept() {
    fragment.checkPermissions()
  }

  override fun onCancel() {
    fragment.activity?.finish()
  }
}
