/*
 * Drives an e-mail verification screen. onCreateView inflates the layout and gathers its child
 * views into a ScreenLayoutBinding. onViewCreated then wires the toolbar back arrow, the header
 * texts, a button that navigates to login and a text that asks VerifyViewModel to resend the mail.
 * Two LiveData observers link the view model back to the view: loadingEvent toggles the button,
 * and newEmailSent goes through CallbackDispatcher. Both observers are registered per view and
 * detached again in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.callback.CallbackDispatcher
import app.binding2.ScreenLayoutBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.format.LoadingUtil as ChildFragmentHelper
import login.viewmodel.VerifyViewModel

class VerifyEmailFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val CLASS_INIT = 0
    }

    private lateinit var binding: ScreenLayoutBinding
    lateinit var adapter: ChildFragmentHelper

    /**
     * Renames the generated getter of this delegated property so its JVM name does not collide
     * with the public getViewModel() declared below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: VerifyViewModel by viewModel()
    /**
     * Assigned in onViewCreated; the click listeners read it only when tapped, which is after that
     * assignment.
     */
    lateinit var navController: NavController

    /**
     * Keeps the button bound as titleView disabled while a request is loading: true disables it,
     * while false or null enables it.
     */
    private val uiStateObserver: Observer<Boolean?> = Observer { isLoading ->
        (binding.titleView as Button).isEnabled = isLoading != true
    }

    /**
     * Whether the new verification e-mail went out, shown as a toast (CallbackDispatcher kind 28).
     */
    @Suppress("UNCHECKED_CAST")
    private val eventObserver = CallbackDispatcher(this, 28) as Observer<Boolean?>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds every required child view, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.fragment_verify_email, container, false)
        // missingId moves forward before each lookup, so when a lookup returns null it still names
        // the view that failed; for example, with the header absent the exception reports
        // header_component and the toolbar is never searched.
        var missingId = R.id.btn_login_send_new_email
        val sendNewEmailText = ViewBindings.findChildViewById<TextView>(view, R.id.btn_login_send_new_email)
        if (sendNewEmailText != null) {
            missingId = R.id.btn_login_verify_email
            val verifyButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_login_verify_email)
            if (verifyButton != null) {
                missingId = R.id.header_component
                val header = ViewBindings.findChildViewById<HeaderDoubleText>(view, R.id.header_component)
                if (header != null) {
                    missingId = R.id.toolbar_component
                    val toolbar = ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
                    if (toolbar != null) {
                        missingId = R.id.trainigymLabel
                        val label = ViewBindings.findChildViewById<TrainigymLabel>(view, R.id.trainigymLabel)
                        if (label != null) {
                            missingId = R.id.tv_login_verify_email_msg
                            val messageText =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_login_verify_email_msg)
                            if (messageText != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout; the binding receives the views in this fixed
                                // order.
                                val root = view as ConstraintLayout
                                binding = ScreenLayoutBinding(
                                    root, sendNewEmailText, verifyButton, header, toolbar, label, messageText
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Each binding field is cast back to a concrete widget type, and a cast fails with
        // ClassCastException if the field holds a different type.
        binding.apply {
            (middleView as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
                navController.navigateUp()
            }
            (topView as HeaderDoubleText).apply {
                headerDoubleTextBinding.titleView.text = getString(R.string.txt_to_continue)
                headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_verify_email)

            }
            (titleView as Button).setOnClickListener {
                navController.navigate(R.id.action_to_login)
            }
            (rootView as TextView).setOnClickListener {
                viewModel.resendEmailVerifyToken()
            }
        }
        childFragmentManager.let { fragmentManager ->
            adapter = ChildFragmentHelper(fragmentManager)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop receiving once the view is
        // destroyed, and a recreated view registers them again here.
        viewModel.loadingEvent.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.newEmailSent.observe(viewLifecycleOwner, eventObserver)
    }

    fun getViewModel(): VerifyViewModel = viewModel

    override fun onDestroyView() {
        // Removed explicitly as well, before the superclass tears the view down.
        viewModel.newEmailSent.removeObserver(eventObserver)
        viewModel.loadingEvent.removeObserver(uiStateObserver)
        super.onDestroyView()
    }
}
