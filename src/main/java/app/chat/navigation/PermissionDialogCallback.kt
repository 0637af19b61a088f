package app.chat.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalnerix.chat.ui.fragments.ConversationFragment
import app.dialog.PermissionsDialogFragment

class PermissionDialogCallback(
    private val shouldOpenSettings: Boolean,
    private val fragment: ConversationFragment
) : PermissionsDialogFragment.PermissionListener {

    override fun onAccept() {
        // No se requiere accion para este evento en particular
    }

    /**
     * Cancelling goes either to the app's system settings page or back to a new runtime request,
     * as set up when the dialog was built.
     */
    override fun onCancel() {
        if (shouldOpenSettings) {
            // Let the user grant the permission from the app's settings screen
            fragment.activity?.let {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // NEW_TASK lets the settings screen open as its own task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", fragment.activity?.packageName, null)
                    it.startActivity(this)
                }
            }
        } else {
            //Request permissions if we haven't or we can request them again
            fragment.permissionLauncher.launch(fragment.storagePermissions)
        }
    }
}
