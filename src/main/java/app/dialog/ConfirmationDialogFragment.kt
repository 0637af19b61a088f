package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.ProductRowBinding

class ConfirmationDialogFragment : DialogFragment() {

    var args: ConfirmationArgs? = null

    private lateinit var binding: ProductRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductRowBinding.inflate(layoutInflater, null, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog stays cancelable when no args are set; args must be assigned before onCreate for
        // this to apply.
        isCancelable = args?.isCancelable ?: true
    }

    // Without arguments there is nothing to show, so the dialog closes itself
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        args?.let { args ->
            binding.textView2.text = args.message
            // With a null acceptText the button keeps the label from the layout.
            args.acceptText?.let { text ->
                binding.btnAccept.text = text
            }
            // Dismisses first, then runs onAccept, which may be null and then nothing runs.
            binding.btnAccept.setOnClickListener {
                dismiss()
                args.onAccept?.let { onAccept ->
                    onAccept()
                }
            }
        } ?: run {
            dismiss()
        }
    }

    companion object
}
