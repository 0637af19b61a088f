/*
 * Shows a non-cancelable loading dialog with a progress bar and a text message. It applies
 * DialogLoadingStyle_White and a white status bar while shown, then sets the status bar back to
 * gray when its view is destroyed. The message lives in the fragment arguments: newInstance stores
 * it, onViewCreated copies it into the text view, and messageListener.onMessageChanged updates
 * both once the binding exists, or only the arguments before that. onCreateView must build the
 * binding before onViewCreated, or the listener's text update, reads it.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.DialogFragment
import app.binding2.SettingsLayoutBinding
import com.proyecto.fitnessone.R

class LoadingMessageDialog : DialogFragment() {

    /**
     * Contract for closing the dialog or changing its text from outside.
     */
    interface MessageDialogListener {
        fun onCancel()
        fun onAccept()
        fun onMessageChanged(message: String?)
    }

    /**
     * Assigned only in onCreateView, and only after both required views are found, which is why
     * onMessageChanged checks isInitialized before using it.
     */
    lateinit var binding: SettingsLayoutBinding

    /**
     * What the screen that shows this dialog keeps to close it, or change its text, when the
     * awaited work ends, whatever its outcome.
     */
    val messageListener: MessageDialogListener = object : MessageDialogListener {
        override fun onCancel() {
            // dismissAllowingStateLoss closes the dialog even if the host has already saved its
            // state, where a plain dismiss would fail.
            dismissAllowingStateLoss()
        }

        override fun onAccept() {
            dismissAllowingStateLoss()
        }

        override fun onMessageChanged(message: String?) {
            if (this@LoadingMessageDialog::binding.isInitialized) {
                (binding.clicker as TextView).text = message
                // Keeps the arguments in step with the shown text, so a recreated view reads the
                // latest message in onViewCreated; if arguments is null here, only the view
                // changes.
                arguments?.putString(ARG_MESSAGE, message)
            } else {
                // Before the view exists, the new message goes into a fresh arguments Bundle,
                // replacing any earlier one, and onViewCreated shows it later.
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        (binding.clicker as TextView).text = arguments?.getString(ARG_MESSAGE)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            dialog?.window?.statusBarColor = resources.getColor(R.color.white, null)
        else
            dialog?.window?.statusBarColor = resources.getColor(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The white style matches the white status bar set in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogLoadingStyle_White)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                    savedInstanceState: Bundle?): View {

        val view = layoutInflater
            .inflate(R.layout.dialog_loading_message_layout, null, false)

        // id always names the view being looked up, so the throw below reports the first one
        // missing.
        val layout = view as LinearLayout
        var id = R.id.progressBar_loading
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar_loading) as ProgressBar?
        if (progressBar != null) {
            id = R.id.tv_message_loading
            val messageView = ViewBindings.findChildViewById<View>(view, R.id.tv_message_loading) as TextView?
            if (messageView != null) {
                // The inflated LinearLayout is passed twice, and the binding's root is what this
                // method returns.
                binding = SettingsLayoutBinding(layout, layout, progressBar, messageView, 2)
                return binding.root
            }
        }
        // Reached when either lookup fails; for example, if the progress bar exists but
        // tv_message_loading does not, id is tv_message_loading.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Restores the gray status bar color
        val color = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            resources.getColor(R.color.gray, null)
        else
            resources.getColor(R.color.gray)
        dialog?.window?.statusBarColor = color

        super.onDestroyView()
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        /**
         * The message is kept in the arguments Bundle, which the fragment framework restores when
         * it recreates the dialog, so the text is not lost.
         */
        fun newInstance(message: String?): LoadingMessageDialog =
            LoadingMessageDialog().apply {
                arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            }
    }
}
