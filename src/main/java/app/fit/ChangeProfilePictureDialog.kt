/*
 * Shows a three-button dialog that forwards each choice to the optional listener. Cancel calls
 * onFinish and then closes the dialog, and take-photo calls sync. Gallery calls onSyncFinished
 * only when the listener also implements SyncFinishedListener. Those two buttons leave the dialog
 * open, and while listener is null clicks only close on cancel.
 */
package app.fit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import branodor.SyncFinishedListener
import databinding.DialogChangeProfilePictureBinding

class ChangeProfilePictureDialog : DialogFragment() {

    /**
     * The listener is read at click time, so assigning it after the dialog is shown still takes
     * effect.
     */
    var listener: SyncListener? = null

    companion object {
        /** The tag the profile screen shows this dialog under. */
        const val TAG = "CHANGE_PROFILE_PHOTO_DIALOG"
    }
    private lateinit var binding: DialogChangeProfilePictureBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeProfilePictureBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCancel.setOnClickListener {
            listener?.onFinish()
            dismiss()
        }
        binding.btnChangeProfileTakePhoto.setOnClickListener {
            // The listener takes the photo with the camera.
            listener?.sync()
        }
        binding.btnChangeProfileChoosePhotoGallery.setOnClickListener {
            // The listener opens the gallery.
            (listener as? SyncFinishedListener)?.onSyncFinished()
        }
    }
}
