/*
 * On accept, opens the app details page in system settings in a new task and sets the fragment's
 * pendingPermissionCheck flag. On cancel, finishes the host activity.
 */
package app.weight.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.FeeAndCreditsListener
import com.zalnerix.health.ui.fragments.WeighFragment

class WeighPermissionListener(private val fragment: WeighFragment) : FeeAndCreditsListener {
  override fun onAccept() {
    fragment.activity?.let {
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      val uri = Uri.fromParts("package", fragment.activity?.packageName, null)
      intent.data = uri
      it.startActivity(intent)
    }
    // This runs even when no activity is attached and no settings page opens.
    fragment.pendingPermissionCheck.set(true)
  }

  override fun onCancel() {
    fragment.activity?.finish()
  }
}
