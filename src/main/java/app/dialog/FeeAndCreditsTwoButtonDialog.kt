package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding2.HealthTestGraphBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData

/**
 * Diálogo FeeAndCredits con 2 botones.
 * El botón de acción es de créditos o de cuota según el código de error.
 */
class FeeAndCreditsTwoButtonDialog : DialogFragment() {

    /**
     * Must be set before the dialog is shown. If it is null when onViewCreated runs, the dialog dismisses
     * itself at once.
     */
    var feeAndCreditsData: FeeAndCreditsDialogData? = null
    lateinit var binding: HealthTestGraphBinding

    companion object {
        /**
         * Shared default request code. It is not used inside this class.
         */
        const val INITIAL_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are ignored, so the dialog closes only through its two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, and the fragment attaches the returned view.
        val view = layoutInflater.inflate(R.layout.fee_and_credits_dialog_with_two_button, null, false)
        // Id de la última vista buscada, para informar de la que falta
        var missingId = R.id.btn_action
        // missingId always holds the id of the view being looked up, so the error below names the
        // first one that was not found.
        val btnAction = ViewBindings.findChildViewById<View>(view, R.id.btn_action) as TextView?
        if (btnAction != null) {
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btn_cancel) as TextView?
            if (btnCancel != null) {
                missingId = R.id.dialog_message
                val dialogMessage = ViewBindings.findChildViewById<View>(view, R.id.dialog_message) as TextView?
                if (dialogMessage != null) {
                    missingId = R.id.dialog_title
                    val dialogTitle = ViewBindings.findChildViewById<View>(view, R.id.dialog_title) as TextView?
                    if (dialogTitle != null) {
                        missingId = R.id.linearLayout2
                        val linearLayout2 = ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as LinearLayout?
                        if (linearLayout2 != null) {
                            // Built only when all five views exist. The root must be a
                            // ConstraintLayout, or the cast throws.
                            binding = HealthTestGraphBinding(
                                view as ConstraintLayout, btnAction, btnCancel, dialogMessage, dialogTitle,
                                linearLayout2
                            )
                            return binding.constraintRoot
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Relies on binding having been assigned in onCreateView. Otherwise accessing the lateinit
     * property throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feeAndCreditsData?.let { data ->
            (binding.includedView as TextView).text = data.title
            (binding.chartView as TextView).text = data.message

            // Configurar texto del botón según tipo de error
            if (data.errorCode == 7033) {
                // Créditos
                data.actionCredits?.let { binding.titleView.text = it }
                // The credits button opens the credits page (onAccept), the fee button the fee page
                // (onDismiss); cancel only closes the dialog.
                binding.titleView.setOnClickListener {
                    dismiss()
                    data.listener?.onAccept()
                }
            } else {
                // Cuotas
                data.actionFee?.let { binding.titleView.text = it }
                binding.titleView.setOnClickListener {
                    dismiss()
                    data.listener?.onDismiss()
                }
            }

            (binding.subtitleView as TextView).setOnClickListener {
                dismiss()
            }

        } ?: dismiss()
    }
}
