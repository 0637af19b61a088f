/*
 * Shows an information dialog whose header, message and finish button are filled from an
 * InfoDataModel that the caller sets before showing it. onCreate applies the style, and
 * onCreateView inflates the layout and builds an ExerciseFragmentBinding from six required
 * children. onViewCreated then uses that binding to copy texts and wire clicks. Both the toolbar
 * close icon and the finish button dismiss the dialog, but only the finish button also calls the
 * model's listener. A null model makes the dialog dismiss itself.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.binding2.ExerciseFragmentBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel

class InfoDialogFragment : DialogFragment() {
    /**
     * Read only in onViewCreated. Changes made after that point are not shown on screen.
     */
    var infoModel: InfoDataModel? = null
    /**
     * Assigned only at the end of onCreateView; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExerciseFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the Dialog is created, and onCreate comes before that point.
        // Unlike the permission and fee dialogs, cancelable stays at its default here, so a back
        // press can close this dialog without the listener being called.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    /**
     * The framework calls this after onCreateView returns, even though it sits above it in the
     * class, so binding is already assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.tabView as ToolbarComponent).toolbarBinding.ivClose.setOnClickListener {
            // Wired outside the model check, so the close icon dismisses without calling any
            // listener, whether or not a model is set.
            dismiss()
        }

        // The elvis fires only for a null model, because the block's last call,
        // setOnClickListener, returns Unit. A model with every field null still shows the dialog,
        // with the layout's default texts.
        infoModel?.let { data ->
            data.title?.let {
                (binding.headerView as HeaderDoubleText).headerDoubleTextBinding.titleView.text = it
            }

            // A null subtitle keeps the header's layout text, just as a null title does above.
            data.subtitle?.let {
                (binding.headerView as HeaderDoubleText).headerDoubleTextBinding.subtitleView.text = it
            }

            data.message?.let {
                (binding.textView as TextView).text = it
            }

            // A null textButton keeps the layout's button text; the click handler below is set
            // either way.
            data.textButton?.let {
                (binding.contentView as Button).text = it
            }

            (binding.contentView as Button).setOnClickListener {
                // Dismissal is requested first and onClose is called after it; with a null
                // listener the button only closes the dialog.
                dismiss()
                data.listener?.onClose()
            }
        } ?: dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent view, so the root's layout_ attributes are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_info, null, false)
        // Id de la última vista buscada, para informar de la que falta
        var missingId = R.id.btn_info_finish
        // Lookups are chained so that each runs only after the previous one succeeded. missingId
        // moves to the next id before each lookup, so if tv_info_message were absent the exception
        // would name it. A view of the wrong class under an id throws ClassCastException from the
        // cast instead.
        val btnInfoFinish = ViewBindings.findChildViewById<View>(view, R.id.btn_info_finish) as Button?
        if (btnInfoFinish != null) {
            missingId = R.id.headerDoubleText
            val headerDoubleText = ViewBindings.findChildViewById<View>(view, R.id.headerDoubleText) as HeaderDoubleText?
            if (headerDoubleText != null) {
                missingId = R.id.nestedScrollView
                val nestedScrollView = ViewBindings.findChildViewById<View>(view, R.id.nestedScrollView) as NestedScrollView?
                if (nestedScrollView != null) {
                    missingId = R.id.toolbar_component
                    val toolbarComponent = ViewBindings.findChildViewById<View>(view, R.id.toolbar_component) as ToolbarComponent?
                    if (toolbarComponent != null) {
                        missingId = R.id.trainigymLabel
                        val trainigymLabel = ViewBindings.findChildViewById<View>(view, R.id.trainigymLabel) as TrainigymLabel?
                        if (trainigymLabel != null) {
                            missingId = R.id.tv_info_message
                            val tvInfoMessage = ViewBindings.findChildViewById<View>(view, R.id.tv_info_message) as TextView?
                            if (tvInfoMessage != null) {
                                // Built only when all six children exist; the root must be a
                                // CoordinatorLayout, or the cast throws.
                                binding = ExerciseFragmentBinding(
                                    view as CoordinatorLayout, btnInfoFinish, headerDoubleText, nestedScrollView,
                                    toolbarComponent, trainigymLabel, tvInfoMessage, 0
                                )
                                return binding.coordinatorRoot
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup; the stored id is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    interface InfoDialogListener {
        fun onClose()
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
