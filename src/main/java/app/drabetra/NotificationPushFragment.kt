/*
 * Shows a notification's title, subtitle and message in a themed dialog, using the `notification`
 * property assigned by the caller before the dialog is shown. onCreateView builds the view binding
 * by hand, looking up each required child in turn and throwing if any is absent. onViewCreated
 * either fills the views or dismisses at once when no notification was set. When the notification
 * has a positive push id, it also asks a lazily resolved view model to mark it read. onDestroyView
 * passes the teardown on to the notification's listener.
 */
package app.drabetra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodels.NotificationPushViewModel

internal class NotificationPushFragment : DialogFragment() {

    /**
     * Must be set before the view is created; if it is still null in onViewCreated, the dialog
     * dismisses itself and onDestroyView skips the listener.
     */
    var notification: NotificationData? = null

    /**
     * Assigned only by a successful onCreateView, so it is safe to read from onViewCreated onward.
     */
    lateinit var binding: NotificationPushBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_notification_push, null, false)

        // The id of the first child view that is not found is reported in the exception
        var missingId = R.id.headerDoubleText
        val headerDoubleText = ViewBindings.findChildViewById<View>(root, R.id.headerDoubleText) as HeaderDoubleText?
        if (headerDoubleText != null) {
            missingId = R.id.nestedScrollView
            val nestedScrollView = ViewBindings.findChildViewById<View>(root, R.id.nestedScrollView) as NestedScrollView?
            if (nestedScrollView != null) {
                missingId = R.id.progressBar_loading
                val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progressBar_loading) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.toolbar_component
                    val toolbarComponent = ViewBindings.findChildViewById<View>(root, R.id.toolbar_component) as ToolbarComponent?
                    if (toolbarComponent != null) {
                        missingId = R.id.tv_info_message
                        val infoMessage = ViewBindings.findChildViewById<View>(root, R.id.tv_info_message) as TextView?
                        if (infoMessage != null) {
                            // The cast assumes the layout's root element is a CoordinatorLayout
                            // and throws ClassCastException otherwise.
                            binding = NotificationPushBinding(
                                root as CoordinatorLayout,
                                headerDoubleText,
                                nestedScrollView,
                                progressBar,
                                toolbarComponent,
                                infoMessage,
                                0
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        notification?.let {
            binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener(
                CancelClickListener()
            )
            with(it) {
                binding.headerDoubleText.headerDoubleTextBinding.titleView.text = title
                binding.headerDoubleText.headerDoubleTextBinding.subtitleView.text = subtitle
                // The read call is made only for ids above DEFAULT_VALUE, so 0 or a negative id
                // just shows the message; a null id takes the run branch, which shows the message
                // too.
                idPush?.let { id ->
                    if (id > DEFAULT_VALUE) {
                        // This first use of viewModel.value is the point where the Koin lookup
                        // actually happens.
                        viewModel.value.markNotificationRead(id, isRead)
                    }
                    binding.tvInfoMessage.text = message
                } ?: run {
                    binding.tvInfoMessage.text = message
                }
            }
            return
        }
        dismiss()
    }

    override fun onDestroyView() {
        notification?.let {
            // Fires on every view teardown while a notification is set, whether it came from the
            // back button's dismiss or from the system.
            it.listener?.onNotificationClosed()
        }
        super.onDestroyView()
    }

    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Lazy, so a view model is resolved only when a positive push id needs one.
     */
    val viewModel: Lazy<NotificationPushViewModel> = lazy { getViewModel<NotificationPushViewModel>() }
}
