/*
 * Shows a DialogConfirmationDataSingleButton as a non-cancelable dialog with a title, a scrollable
 * message and one accept button. onCreateView inflates the layout and looks up the accept button,
 * message, title and a LinearLayout in that order, building a CardLayoutBinding from them or
 * throwing a NullPointerException that names the first one missing. onViewCreated fills the views
 * from confirmationData, which the caller must set before the view is created; if it is null, the
 * dialog dismisses itself. Accept clicks go to a FeatureClickDispatcher built from this dialog,
 * the data and 2.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding2.CardLayoutBinding
import app.ui.clicks.FeatureClickDispatcher
import com.proyecto.fitnessone.R

class SingleButtonDialog: DialogFragment() {

    companion object

    /**
     * Kept only in this field and not in arguments, so after the system recreates the dialog it is
     * null and onViewCreated dismisses.
     */
    var confirmationData: DialogConfirmationDataSingleButton? = null

    lateinit var binding: CardLayoutBinding

    /**
     * isCancelable = false makes the dialog non-cancelable, so only the accept button closes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.dialog_layout_confirmation_single_button, null, false)
        // id always names the view being looked up; for example, if btn_accept and dialog_message
        // exist but dialog_title does not, the thrown message names dialog_title.
        var id = R.id.btn_accept
        val btnAccept = ViewBindings.findChildViewById<View>(view, R.id.btn_accept) as TextView?
        if (btnAccept != null) {
            id = R.id.dialog_message
            val dialogMessage = ViewBindings.findChildViewById<View>(view, R.id.dialog_message) as TextView?
            if (dialogMessage != null) {
                id = R.id.dialog_title
                val dialogTitle = ViewBindings.findChildViewById<View>(view, R.id.dialog_title) as TextView?
                if (dialogTitle != null) {
                    id = R.id.linearLayout2
                    val linearLayout2 = ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as LinearLayout?
                    if (linearLayout2 != null) {
                        binding = CardLayoutBinding(view as ConstraintLayout, btnAccept, dialogMessage,
                            dialogTitle, linearLayout2, 1)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        confirmationData?.let { data ->
            (binding.headerHealthTest as TextView).text = data.title
            (binding.mainLayoutHealthTest as TextView).text = data.message
            (binding.mainLayoutHealthTest as TextView).movementMethod = ScrollingMovementMethod()
            // Without accept text, the button keeps the label from its layout.
            data.acceptText?.let((binding.tvHealthTestNotData as TextView)::setText)
            (binding.tvHealthTestNotData as TextView).setOnClickListener(
                FeatureClickDispatcher(this, data, 2)
            )
        } ?: dismiss()
    }
}
