/*
 * Shows the delete-account screen. onCreateView inflates the layout, checks that each required
 * child view exists and wraps them in an AssistantConfigBinding. onViewCreated then sets the
 * texts, wires the back arrow and starts observing the view model's deleteAccountResult. The
 * stored signup type chooses one of two states: the delete button shown and wired, or hidden with
 * its listener cleared. One stateObserver instance is added for each view in onViewCreated and
 * removed again in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import bindings.AssistantConfigBinding
import app.events.DispatchingClickListener
import app.format.UiUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.questionnaire2.FragmentClickListener
import app.settings.FragmentObserver
import settings.viewmodel.DeleteAccountViewModel

class DeleteAccountSettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel: DeleteAccountViewModel by viewModel()
    /**
     * Assigned only in onCreateView, so onViewCreated and onDestroyView rely on it being set;
     * reading it before the first onCreateView throws UninitializedPropertyAccessException, and
     * afterwards it holds the views of the latest created view.
     */
    lateinit var binding: AssistantConfigBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back arrow has its own listener instance, separate from the FragmentClickListener
        // that the delete button gets below.
        val clickListener = DispatchingClickListener(this, 25)

        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener(clickListener)

        binding.tvDeleteAccountTitle.text = getString(R.string.btn_txt_delete_account)

        // Read synchronously from stored personal data each time a view is created, so a changed
        // signup type shows only on the next view; every value other than 2 takes the else branch
        // and hides the button.
        val signupType = viewModel.settingsRepository.loadPersonalData().signupType
        // Signup type 2: account registered through the app
        if (signupType == 2) {
            binding.run {
                tvDeleteAccountMessage.text = getString(R.string.txt_delete_account_app_registered_user)
                btnDeleteAccount.setOnClickListener(
                    FragmentClickListener(this@DeleteAccountSettingsFragment, 1)
                )
                layoutButtonDeleteAccount.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                layoutButtonDeleteAccount.visibility = View.GONE
                // Clearing the listener as well as hiding the container means the button has no
                // handler in this state.
                btnDeleteAccount.setOnClickListener(null)
                tvDeleteAccountMessage.text = getString(R.string.txt_delete_account)
            }
        }

        // Hides the soft keyboard against this view as soon as the screen is set up.
        UiUtils.hideKeyboard(requireContext(), view)

        // Bound to viewLifecycleOwner, so delivery stops with the view; stateObserver is declared
        // below but is a property initialised at construction, so it already exists when this
        // runs.
        viewModel.deleteAccountResult.observe(viewLifecycleOwner, this.stateObserver)
    }

    /**
     * One instance for the fragment's life, so onDestroyView removes the very object that was
     * added.
     */
    private val stateObserver = FragmentObserver(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // machinery.
        val view = layoutInflater.inflate(R.layout.fragment_delete_account, null, false)
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first absent view; for example, if frame_loading is absent the chain stops with
        // missingId set to R.id.frame_loading.
        var missingId = R.id.btn_delete_account
        val btnDeleteAccount = ViewBindings.findChildViewById<Button>(view, R.id.btn_delete_account)
        if (btnDeleteAccount != null) {
            missingId = R.id.frame_loading
            val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
            if (frameLoading != null) {
                missingId = R.id.layout_button_delete_account
                val layoutButtonDeleteAccount =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_button_delete_account)
                if (layoutButtonDeleteAccount != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoading =
                        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading)
                    if (progressBarLoading != null) {
                        missingId = R.id.toolbar_component
                        val toolbarComponent =
                            ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
                        if (toolbarComponent != null) {
                            missingId = R.id.tv_delete_account_message
                            val tvDeleteAccountMessage =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_delete_account_message)
                            if (tvDeleteAccountMessage != null) {
                                missingId = R.id.tv_delete_account_title
                                val tvDeleteAccountTitle =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_delete_account_title)
                                if (tvDeleteAccountTitle != null) {
                                    // The root is cast to CoordinatorLayout, so a layout whose
                                    // root has another type fails here with ClassCastException
                                    // rather than with the missing-view error.
                                    binding = AssistantConfigBinding(
                                        view as CoordinatorLayout,
                                        btnDeleteAccount,
                                        frameLoading,
                                        layoutButtonDeleteAccount,
                                        progressBarLoading,
                                        toolbarComponent,
                                        tvDeleteAccountMessage,
                                        tvDeleteAccountTitle
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, giving a message such as
        // "Missing required view with ID: <package>:id/frame_loading".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The observer is removed before super.onDestroyView, while the view model is still
        // reachable through this fragment.
        viewModel.deleteAccountResult.removeObserver(stateObserver)
        super.onDestroyView()
    }

}
