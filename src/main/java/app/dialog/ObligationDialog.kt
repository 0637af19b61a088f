package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.n_2
import app.binding2.ConfirmationDialogBinding
import app.ui.clicks.ExtendedClickDispatcher

class ObligationDialog: n_2() {

    /**
     * UNSET is 0.
     */
    companion object { const val UNSET = 0 }

    var obligation: ObligationData? = null

    lateinit var binding: ConfirmationDialogBinding

    /**
     * Not cancelable, so the user must press the primary button.
     */
    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        b2(false)
    }

    override fun t1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

         binding = ConfirmationDialogBinding.inflate(b1())

        return binding.root
    }

    /**
     * Without obligation data the dialog dismisses itself right away.
     */
    override fun G1(view: View) {
        obligation?.let { data ->
            (binding.titleView as TextView).text = data.title
            (binding.messageView as TextView).text = data.message
            // The layout's default label stays when acceptText is null.
            data.acceptText?.let(binding.primaryButton::setText)
            (binding.secondaryButton as TextView).visibility = View.GONE
            // Only one action is offered; the secondary button is hidden above.
            binding.primaryButton.setOnClickListener(
                ExtendedClickDispatcher(this, data, 2)
            )
        } ?: Y1(false,false)
    }
}
