/*
 * Shows a non-cancellable permission prompt whose header, message, description and two buttons
 * take their texts from a PermissionDataModel set by the caller before showing. onCreateView
 * inflates the layout, checks six required children in order and builds a WorkoutFragmentBinding,
 * throwing if any child is absent. onViewCreated reads the model once to fill the texts and wire
 * the clicks. The accept and cancel buttons dismiss the dialog and then call onAccept or onCancel
 * on the model's PermissionListener, while the toolbar close icon only dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding2.WorkoutFragmentBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent

class PermissionsDialogFragment : DialogFragment() {
    /**
     * Must be set before the dialog is shown. If it is null when onViewCreated runs, the dialog dismisses
     * itself.
     */
    var permissionData: PermissionDataModel? = null
    /**
     * Assigned only in onCreateView after every lookup succeeds; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WorkoutFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the Dialog exists. Cancelable false stops a back press or an
        // outside touch from closing it, which leaves the two buttons and the close icon as the
        // ways out.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_permissions_dialog, null, false)
        // Id de la última vista buscada, para informar de la que falta
        var missingId = R.id.btn_permissions_accept
        // A view that exists under the id but has another class fails the cast with
        // ClassCastException rather than the missing-view error.
        val btnPermissionsAccept = ViewBindings.findChildViewById<View>(view, R.id.btn_permissions_accept) as Button?
        if (btnPermissionsAccept != null) {
            // Each id is stored in missingId before its lookup, so a failure reports the view that
            // was missing. With header_double_text absent, missingId holds that id when the chain
            // stops.
            missingId = R.id.btn_permissions_cancel
            val btnPermissionsCancel = ViewBindings.findChildViewById<View>(view, R.id.btn_permissions_cancel) as AppCompatTextView?
            if (btnPermissionsCancel != null) {
                missingId = R.id.header_double_text
                val headerDoubleText = ViewBindings.findChildViewById<View>(view, R.id.header_double_text) as HeaderDoubleText?
                if (headerDoubleText != null) {
                    missingId = R.id.toolbar_component
                    val toolbarComponent = ViewBindings.findChildViewById<View>(view, R.id.toolbar_component) as ToolbarComponent?
                    if (toolbarComponent != null) {
                        missingId = R.id.tv_permission_description
                        val tvPermissionDescription = ViewBindings.findChildViewById<View>(view, R.id.tv_permission_description) as TextView?
                        if (tvPermissionDescription != null) {
                            missingId = R.id.tv_permission_message
                            val tvPermissionMessage = ViewBindings.findChildViewById<View>(view, R.id.tv_permission_message) as TextView?
                            if (tvPermissionMessage != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a ConstraintLayout throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = WorkoutFragmentBinding(
                                    root, btnPermissionsAccept, btnPermissionsCancel, headerDoubleText,
                                    toolbarComponent, tvPermissionDescription, tvPermissionMessage, 0
                                )
                                // Returns the inflated root itself, which the binding also
                                // received as its first argument.
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here, and the message carries the resource name of the id held in
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs after onCreateView, so binding is assigned. The close icon is wired before the model
     * check, so it dismisses and calls no listener even when the model is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.progressBarLoading as ToolbarComponent).toolbarBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // The elvis runs only when permissionData is null, since the block ends in
        // setOnClickListener, which returns Unit. A model with every field null still shows the
        // dialog, with the layout texts and working buttons.
        permissionData?.let { data ->
            val headerDoubleTextBinding = (binding.layoutButtonFinishWorkout as HeaderDoubleText).headerDoubleTextBinding

            // Each null text field here and below leaves the matching view with its layout text.
            data.title?.let {
                headerDoubleTextBinding.titleView.text = it
            }

            data.subtitle?.let {
                headerDoubleTextBinding.subtitleView.text = it
            }

            data.message?.let {
                (binding.swipeRefreshExercise as TextView).text = it
            }

            data.descriptionmessage?.let {
                (binding.recyclerWorkout as TextView).text = it
            }

            // A null acceptButton keeps the button's layout text, but the button still gets its
            // click handler below.
            data.acceptButton?.let {
                (binding.btnFinishWorkout as Button).text = it
            }

            data.cancelButton?.let {
                (binding.frameLoading as AppCompatTextView).text = it
            }

            (binding.btnFinishWorkout as Button).setOnClickListener {
                // Dismissal is requested before onAccept; with a null listener the tap only
                // dismisses.
                dismiss()
                data.listener?.onAccept()
            }

            (binding.frameLoading as AppCompatTextView).setOnClickListener {
                // Same order for cancel: dismiss first, then onCancel.
                dismiss()
                data.listener?.onCancel()
            }
        } ?: dismiss()
    }

    companion object

    /**
     * Every field is mutable and optional, and onViewCreated reads the fields only once.
     */
    data class PermissionDataModel(
        var title: String? = null,
        var subtitle: String? = null,
        var message: String? = null,
        var descriptionmessage: String? = null,
        var acceptButton: String? = null,
        var cancelButton: String? = null,
        var listener: PermissionListener? = null
    )

    /**
     * onAccept follows a tap on btnFinishWorkout and onCancel a tap on frameLoading; the toolbar
     * close icon calls neither method.
     */
    interface PermissionListener {
        fun onCancel()
        fun onAccept()
    }
}
