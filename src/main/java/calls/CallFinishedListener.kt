package calls

import androidx.navigation.fragment.findNavController
import app.dialog.ConfirmListener
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment

/**
 * Accepting the "call finished" dialog leaves the video call screen.
 */
class CallFinishedListener(private val fragment: VideoCallGroupFragment) : ConfirmListener {
    override fun onDismiss() {
        fragment.findNavController().navigateUp()
    }
}
