/*
 * Shows a non-cancellable dialog with a title, a message and three text buttons, filled from a
 * FeeAndCreditsDialogData that the caller assigns before showing it. onCreateView inflates the
 * layout, looks up each required child in a fixed order and wraps them in a TableTestInfoBinding,
 * throwing if any child is absent. onViewCreated then copies the data's texts into that binding
 * and wires the buttons through setupClickListeners. The binding is written only in onCreateView,
 * so every later step depends on that call having succeeded.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding2.TableTestInfoBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData

/**
 * Diálogo FeeAndCredits con 3 botones: créditos, cuota y cancelar.
 */
class FeeAndCreditsThreeButtonDialog : DialogFragment() {

    /**
     * Set by the caller before the dialog is shown. If it is still null when onViewCreated runs, the dialog
     * dismisses itself without showing anything.
     */
    var feeAndCreditsData: FeeAndCreditsDialogData? = null
    /**
     * Assigned only at the end of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TableTestInfoBinding

    companion object {
        const val INITIAL_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable false, neither a back press nor a touch outside closes the dialog, so it
        // ends only through a button or a dismiss call.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the layout_ attributes on the layout's root are not applied.
        val view = layoutInflater.inflate(R.layout.fee_and_credits_dialog_with_three_button, null, false)
        // Id de la última vista buscada, para informar de la que falta
        var missingId = R.id.btn_actionCredits
        // A view that exists under the id but has another class fails the cast with
        // ClassCastException instead of reaching the missing-view error.
        val btnActionCredits = ViewBindings.findChildViewById<View>(view, R.id.btn_actionCredits) as TextView?
        if (btnActionCredits != null) {
            // Each lookup runs only if the one before it succeeded, and missingId is advanced just
            // before each lookup. If btn_actionFee is absent, missingId still holds btn_actionFee
            // when the chain stops, and the message reports that name.
            missingId = R.id.btn_actionFee
            val btnActionFee = ViewBindings.findChildViewById<View>(view, R.id.btn_actionFee) as TextView?
            if (btnActionFee != null) {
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
                            val linearLayout2 = ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as RelativeLayout?
                            if (linearLayout2 != null) {
                                missingId = R.id.separator
                                // The separator is only checked for presence, so it keeps the
                                // plain View type.
                                val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                                if (separator != null) {
                                    // Reached only when all seven views exist; the root cast
                                    // throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    binding = TableTestInfoBinding(
                                        view as ConstraintLayout, btnActionCredits, btnActionFee, btnCancel,
                                        dialogMessage, dialogTitle, linearLayout2, separator, 0
                                    )
                                    return binding.constraintRoot
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, where getResourceName turns the stored id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is set. The elvis applies only when
        // feeAndCreditsData is null, because the let block ends in setupClickListeners, which
        // returns Unit and never null. A null model therefore closes the dialog without wiring any
        // button.
        feeAndCreditsData?.let { data ->
            (binding.tvDiaryItemInfoScorePorcentageSubscore as TextView).text = data.title
            (binding.tvDiaryItemInfoScorePercentageTitle as TextView).text = data.message

            // A null action text leaves whatever text the layout gives that button.
            data.actionCredits?.let { (binding.tvDiaryItemInfoScorePercentageDetailsAction as TextView).text = it }
            data.actionFee?.let { (binding.tvDiaryItemInfoScorePercentageScore as TextView).text = it }

            // Listeners are attached even when both action texts are null.
            setupClickListeners(data)

        } ?: dismiss()
    }

    /**
     * All three buttons dismiss the dialog; credits then opens the credits page (onAccept), fee the fee page (onDismiss).
     */
    private fun setupClickListeners(data: FeeAndCreditsDialogData) {
        // Botón de créditos
        (binding.tvDiaryItemInfoScorePercentageDetailsAction as TextView).setOnClickListener {
            // Dismissal is requested before the listener call, so the listener runs while this
            // dialog is already being removed. With a null listener, the button only closes the
            // dialog.
            dismiss()
            data.listener?.onAccept()
        }

        // Botón de cuota
        (binding.tvDiaryItemInfoScorePercentageScore as TextView).setOnClickListener {
            // Same order as the credits button, but this one calls onDismiss rather than onAccept.
            dismiss()
            data.listener?.onDismiss()
        }

        // Botón cancelar
        binding.tvDiaryItemInfoScorePercentageSubtitle.setOnClickListener {
            // Cancel calls no listener method, so the caller gets no callback for this choice.
            dismiss()
        }
    }
}
