/*
 * Settings screen whose two switches turn member-preference and poll notifications on or off.
 * onCreateView fills the binding, and onViewCreated then uses it to wire the back button, seed
 * each switch from the view model and forward later toggles to it, while a toast shows any
 * non-null success or error message. onDestroyView detaches those two message observers before the
 * view goes away.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.bindings.NotificationNoticesSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.viewmodel.NotificationNoticesSettingsViewModel

class NotificationNoticesSettingsFragment : Fragment() {

    @get:JvmName("notificationViewModelDelegate")
    private val notificationViewModel: NotificationNoticesSettingsViewModel by viewModel()
    /**
     * Set in onCreateView and first read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationNoticesSettingsBinding

    // Held as fields so that onDestroyView removes exactly these observers
    private val successObserver = Observer<String?> { message ->
        message?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
    private val errorObserver = Observer<String?> { message ->
        message?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Observed with the fragment itself as owner, so these stay registered when only the view
        // is destroyed unless onDestroyView removes them.
        notificationViewModel.successMessage.observe(this, successObserver)
        notificationViewModel.errorMessage.observe(this, errorObserver)
        (binding.textOne as SwitchCompat).apply {
            // The initial states are set before the listeners below are attached, so seeding the
            // switches does not write back to the view model.
            isChecked = notificationViewModel.getMemberPreferenceNotificationState()
        }
        (binding.textTwo as SwitchCompat).apply {
            isChecked = notificationViewModel.getPollsNotificationState()
        }
        (binding.textOne as SwitchCompat).setOnCheckedChangeListener { _, newState ->
            notificationViewModel.changeMemberPreferenceNotificationValue(newState)
        }
        (binding.textTwo as SwitchCompat).setOnCheckedChangeListener { _, newState ->
            notificationViewModel.setPollsNotificationState(newState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the returned root is
        // not attached to the container here.
        binding = NotificationNoticesSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns the same Koin-provided view model instance that this fragment observes.
     */
    fun getNotificationViewModel(): NotificationNoticesSettingsViewModel = notificationViewModel

    override fun onDestroyView() {
        notificationViewModel.successMessage.removeObserver(successObserver)
        notificationViewModel.errorMessage.removeObserver(errorObserver)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val STABILITY = 0
    }
}
