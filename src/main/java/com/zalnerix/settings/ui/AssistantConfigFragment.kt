/*
 * Fragment screen that shows one switch whose initial state comes from the view model's settings
 * repository, and wires the toolbar back icon and the switch to dispatcher objects built with this
 * fragment and a numeric code. It observes assistantConfigState for the lifetime of the view and
 * unregisters that observer in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.AssistantConfigBinding
import app.callbacks.ClickDispatcher
import app.callbacks.FragmentCallbackHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.TermsCheckedChangeListener
import settings.viewmodel.AssistantConfigViewModel
import app.format.LoadingUtil as ViewPagerAdapter

class AssistantConfigFragment : Fragment() {

    lateinit var binding: AssistantConfigBinding

    lateinit var viewPagerAdapter: ViewPagerAdapter
    val viewModel: AssistantConfigViewModel by viewModel()

    /**
     * Kept as a field so onDestroyView can remove the same instance it registered.
     */
    private val observer = FragmentCallbackHandler(this, 3)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistantConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Button back
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener(ClickDispatcher(this, 6))

        //Adapter
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)


        viewModel.assistantConfigState.observe(viewLifecycleOwner, observer)

        //Switch Assistant Config
        binding.switchButton.isChecked = viewModel.settingsRepository.loadMemberPermission().isActiveOnBoarding
        // The listener is attached only after isChecked is set, so loading the stored value does
        // not fire it.
        binding.switchButton.setOnCheckedChangeListener(TermsCheckedChangeListener(this, 1))
    }

    override fun onDestroyView() {
        viewModel.assistantConfigState.removeObserver(observer)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
