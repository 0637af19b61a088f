/*
 * Non-cancelable dialog that shows an ObligationData: its title and message, plus a primary button
 * labelled with the accept text when one is given. The secondary button is hidden, so the primary
 * button is the only one the dialog shows. The caller must set obligation before the view is
 * created; if it is still null, onViewCreated dismisses the dialog at once. Primary clicks go to
 * an ExtendedClickDispatcher built from this dialog, the data and 2.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding2.ConfirmationDialogBinding
import app.ui.clicks.ExtendedClickDispatcher

class ObligationDialog: DialogFragment() {

    companion object { const val UNSET = 0 }

    /**
     * Held only in this field and not in arguments, so a dialog the system recreates gets null
     * here and dismisses itself in onViewCreated.
     */
    var obligation: ObligationData? = null

    lateinit var binding: ConfirmationDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

         binding = ConfirmationDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        obligation?.let { data ->
            (binding.titleView as TextView).text = data.title
            (binding.messageView as TextView).text = data.message
            // With no accept text, the button keeps the label from its layout.
            data.acceptText?.let(binding.primaryButton::setText)
            (binding.secondaryButton as TextView).visibility = View.GONE
            binding.primaryButton.setOnClickListener(
                ExtendedClickDispatcher(this, data, 2)
            )
        } ?: dismiss()
    }
}
