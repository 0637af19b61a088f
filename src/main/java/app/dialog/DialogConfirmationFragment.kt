/*
 * Shows a two-button confirmation dialog built from the DialogConfirmationData assigned before
 * display. It fills the title, message and, when given, the button texts. It routes each button to
 * the data's listener after dismissing.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding2.ConfirmationDialogBinding

class DialogConfirmationFragment : DialogFragment() {

    var data: DialogConfirmationData? = null

    lateinit var binding: ConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so one of the two buttons is the
        // only way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without data the dialog dismisses immediately and no listener is called.
        data?.let { confirmData ->

            (binding.titleView as TextView).text = confirmData.title
            (binding.messageView as TextView).text = confirmData.message

            // A null cancelText or acceptText leaves that button with the text from the layout.
            confirmData.cancelText?.let { cancelText ->
                (binding.secondaryButton as TextView).text = cancelText
            }

            confirmData.acceptText?.let {
                binding.primaryButton.text = it
            }
            // Each button dismisses first, then tells the data's listener, if any.
            binding.secondaryButton.setOnClickListener {
                dismiss()
                confirmData.listener?.onCancel()
            }
            binding.primaryButton.setOnClickListener {
                dismiss()
                confirmData.listener?.onAccept()
            }
        } ?: dismiss()
    }

    companion object
}
