/*
 * Shows a message with one accept button, set up through the public args field. onCreateView
 * inflates the layout and checks its three required children by hand before wrapping them in a
 * ProductRowBinding. onCreate applies the cancel setting, and onViewCreated fills the text, labels
 * the button and wires its click, or dismisses when args is null. args has to be assigned before
 * the fragment's onCreate runs, or its cancel setting is never read.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.ProductRowBinding
import com.proyecto.fitnessone.R

class ConfirmationDialogFragment : DialogFragment() {

    var args: ConfirmationDialogData? = null

    private lateinit var binding: ProductRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_confirmation_message, null, false)
        // The first view missing is named in the exception.
        var missingId = R.id.btn_accept
        val btnAccept = ViewBindings.findChildViewById<TextView>(view, R.id.btn_accept)
        if (btnAccept != null) {
            missingId = R.id.dialog_message
            val dialogMessage = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_message)
            if (dialogMessage != null) {
                missingId = R.id.linearLayout2
                val buttons = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout2)
                if (buttons != null) {
                    // binding is assigned only here, so onViewCreated can rely on it: if any child
                    // is absent, the throw below runs instead and no view is returned.
                    binding = ProductRowBinding(view as ConstraintLayout, dialogMessage, btnAccept, buttons, 0)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no args, or no value from them, this falls back to true, so back press and outside
        // touches close the dialog unless args says otherwise.
        isCancelable = args?.isCancelable ?: true
    }

    // Without arguments there is nothing to show, so the dialog closes itself
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambda parameter shadows the field, so the click listener keeps the args object seen
        // at view creation even if the field is reassigned later.
        args?.let { args ->
            (binding.textView as TextView).text = args.text
            // With a null textPrimaryButton the button keeps the label from the layout.
            args.textPrimaryButton?.let { text ->
                (binding.cardView as TextView).text = text
            }
            // Dismisses first, then tells the listener, which may be null and then nothing runs.
            (binding.cardView as TextView).setOnClickListener {
                dismiss()
                args.listener?.onDismiss()
            }
        } ?: run {
            dismiss()
        }
    }

    companion object
}
