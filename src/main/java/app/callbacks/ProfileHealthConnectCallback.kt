/*
 * When the confirm dialog is dismissed, starts the profile fragment's permission launcher with
 * that fragment's permission list.
 */
package app.callbacks

import app.dialog.ConfirmListener
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class ProfileHealthConnectCallback(
    private val fragment: MainProfileFragment
) : ConfirmListener {
    override fun onDismiss() {
        fragment.permissionLauncher.launch(fragment.permissions)
    }
}
