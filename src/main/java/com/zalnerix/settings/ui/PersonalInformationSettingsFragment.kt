package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import databinding.PersonalInformationSettingsBinding
import app.format.LoadingUtil as FragmentPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.viewmodel.PersonalInformationSettingsViewModel
import settings.viewmodel.fetchPersonalData

/**
 * Personal data screen whose child fragments are driven through a FragmentPagerAdapter built on
 * the child fragment manager.
 */
class PersonalInformationSettingsFragment : Fragment() {

    @PublishedApi internal val personalInformationViewModel: PersonalInformationSettingsViewModel by viewModel()
    lateinit var binding: PersonalInformationSettingsBinding
    var fragmentNavigator: FragmentPagerAdapter? = null

    // Held as fields so that onDestroyView removes exactly these observers
    private val personalDataObserver = Observer<Any?> { personalData ->
        fragmentNavigator?.runAction()
    }
    private val errorObserver = Observer<String?> { message ->
        message?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.flDetailImage.setOnClickListener {
            findNavController().navigateUp()
        }
        val fragManager = childFragmentManager
        // The adapter is created per view, because childFragmentManager is only usable once the
        // fragment is attached.
        fragmentNavigator = FragmentPagerAdapter(fragManager)
        // Observers are registered before fetchPersonalData so a result posted by that call is not
        // missed.
        personalInformationViewModel.personalDataLiveData.observe(viewLifecycleOwner, personalDataObserver)
        personalInformationViewModel.errorMessageLiveData.observe(viewLifecycleOwner, errorObserver)
        // runAction runs once before any data arrives, and again from personalDataObserver on
        // every emission, whatever its value.
        fragmentNavigator?.runAction()
        personalInformationViewModel.fetchPersonalData()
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
}
