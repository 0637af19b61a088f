/*
 * Reacts to two inputs of the conversation screen. A change to the active conversation refreshes
 * the toolbar's photo, online status and name. The result of the storage permission request either
 * opens the file picker or shows a permission dialog. The dialog's second button and its
 * PermissionDialogCallback both depend on whether the system would still show a rationale, which
 * decides between sending the user to settings and asking again.
 */
package app.chat.navigation

import android.Manifest
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import app.dialog.PermissionsDialogFragment

class ConversationObserver(private val fragment: ConversationFragment) :
    ActivityResultCallback<Map<String, Boolean>>, Observer<ConversationActive> {

    override fun onChanged(conversationActive: ConversationActive) {
        with(receiver = fragment.binding.panelE as ToolbarConversationComponent) {
            setUrlPhoto(conversationActive.urlImage)
            setIsOnlineStatus(conversationActive.isOnline)
            setNameConversation(conversationActive.name)
        }
    }

    override fun onActivityResult(permissions: Map<String, Boolean>) {
        // Any denied entry counts as refusal; an empty result map has no false value and falls
        // through to opening the picker.
        if (permissions.values.any { value -> !value }) {
            // Without a rationale to show, the permission can only be granted from the settings screen
            val shouldOpenSettings =
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            val title = fragment.getString(R.string.txt_to_send_files)
            val message = fragment.getString(R.string.txt_must_give_permission)
            val btnTxtAccept = fragment.getString(R.string.txt_permission_files_char_question)
            // The second button's text explains the settings route when no rationale would be
            // shown, and the in-app request otherwise.
            val btnTxtCancel = if (shouldOpenSettings) {
                fragment.getString(R.string.txt_permission_files_chat_explain_android)
            } else {
                fragment.getString(R.string.txt_permission_files_chat_explain)
            }
            val accept = fragment.getString(R.string.btn_txt_accept_and_continue)
            val cancel = fragment.getString(R.string.btn_txt_cancel)

            val permissionDataModel = PermissionsDialogFragment.PermissionDataModel(
                title,
                message,
                btnTxtAccept,
                btnTxtCancel,
                accept,
                cancel,
                PermissionDialogCallback(shouldOpenSettings, fragment)
            )
            val permissionDialog = PermissionsDialogFragment()
            permissionDialog.permissionData = permissionDataModel
            permissionDialog.show(
                fragment.childFragmentManager,
                "FILES_CHAT_PERMISSION_DIALOG"
            )
        } else {
            // Every ChatFileType contributes its MIME type, so the picker offers exactly the
            // supported file kinds.
            fragment.pickFileLauncher.launch(ChatFileType.values().map { it.mimeType }
                .toTypedArray()
            )
        }
    }
}
