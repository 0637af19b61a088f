package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.callbacks.FragmentCallbackHandler
import app.settings.binding.PersonalInformationSettingsBinding
import app.format.LoadingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.viewmodel.PersonalInformationSettingsViewModel
import settings.viewmodel.fetchPersonalData
import kotlinx.coroutines.launch

/**
 * Personal data screen whose child fragments are driven through a LoadingUtil built on
 * the child fragment manager.
 */
class PersonalInformationSettingsFragment : Fragment() {

    @PublishedApi internal val personalInformationViewModel: PersonalInformationSettingsViewModel by viewModel()
    lateinit var binding: PersonalInformationSettingsBinding
    @JvmField
    var fragmentNavigator: LoadingUtil? = null

    // Held as fields so that onDestroyView removes exactly these observers
    /** Hides the loading and shows the member's data (FragmentCallbackHandler kind 7). */
    @Suppress("UNCHECKED_CAST")
    private val personalDataObserver = FragmentCallbackHandler(this, 7) as Observer<Any?>
    private val errorObserver = Observer<String?> { message ->
        message?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        val fragManager = childFragmentManager
        // The adapter is created per view, because childFragmentManager is only usable once the
        // fragment is attached.
        fragmentNavigator = LoadingUtil(fragManager)
        // Observers are registered before fetchPersonalData so a result posted by that call is not
        // missed.
        personalInformationViewModel.personalDataLiveData.observe(viewLifecycleOwner, personalDataObserver)
        personalInformationViewModel.errorMessageLiveData.observe(viewLifecycleOwner, errorObserver)
        // The loading shows until the data arrives; personalDataObserver hides it on every
        // emission, whatever its value.
        fragmentNavigator?.show()
        personalInformationViewModel.viewModelScope.launch { personalInformationViewModel.fetchPersonalData() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalInformationSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the observers here is in addition to the automatic removal that
        // viewLifecycleOwner already performs when the view is destroyed.
        personalInformationViewModel.personalDataLiveData.removeObserver(personalDataObserver)
        personalInformationViewModel.errorMessageLiveData.removeObserver(errorObserver)
        super.onDestroyView()
    }

    companion object {
        const val STABILITY = 0
    }
}
