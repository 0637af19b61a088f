/*
 * Dialog callback that, when the user accepts, opens this app's page in the system settings so a
 * denied permission can be granted there.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.FeeAndCreditsListener
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class PermissionDeniedListener(
    private val fragment: MainProfileFragment
) : FeeAndCreditsListener {
    override fun onAccept() {
        // Nothing is launched when the fragment is detached and has no context.
        fragment.context?.let {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", fragment.context?.packageName, null)
                it.startActivity(this)
            }
        }
    }

    override fun onCancel() {}
}
