/*
 * When the confirm dialog is dismissed, finishes the group call fragment's activity, or does
 * nothing if there is none.
 */
package app.chat.navigation

import app.dialog.ConfirmListener
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

class VideoCallGroupCloseCallback(private val fragment: VideoCallGroupFragment) : ConfirmListener {
    override fun onDismiss() { fragment.activity?.finish() }
}
