/*
 * Shows the flexibility test screen. It logs a view event when the fragment is created, sets up
 * the list, and connects the dispatcher to the view model's result before asking the view model to
 * load. Header callbacks either finish the host activity or navigate to settings.
 */
package com.zalnerix.healthtest.ui.fragments.flexibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import databinding.FlexibilityTestBinding
import app.healthtest.navigation.HealthTestTitleArgs
import app.data.model.HeaderListener
import app.ui.callback.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.FlexibilityTestViewModel

class FlexibilityTestFragment : Fragment(), HeaderListener {
    val viewModel by viewModel<FlexibilityTestViewModel>()

    val navArgs by navArgs<HealthTestTitleArgs>()

    private lateinit var navController: NavController

    lateinit var binding: FlexibilityTestBinding

    /**
     * This is a single instance kept in a field so that onDestroyView can remove the same observer
     * object. The fragment itself is passed as the dispatcher's first argument.
     */
    private val stateObserver = CallbackDispatcher(this, 17)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FlexibilityTestBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged in onCreate rather than onViewCreated, so it fires once per fragment
        // instance and not each time the view is rebuilt.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Flexibilidad", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        with(binding.rvFlexibilityTest) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FlexibilityTestFragment.context)
        }

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even though the fragment may still exist.
        viewModel.flexibilityResult.observe(viewLifecycleOwner, stateObserver)

        viewModel.requestFlexibilityData(requireContext())
    }

    override fun onRetry() {
        activity?.finish()
    }

    override fun onBack() {
        val destinationSource = navController.currentDestination

        // The settings action only runs while this fragment is the current destination. A repeated
        // back tap after navigation has begun does nothing.
        if (destinationSource?.id == R.id.flexibility_fragment) {
            navController.navigate(
                resId = R.id.nav_to_settings,
                args = null,
                navOptions = null
            )
        }
    }

    override fun onDestroyView() {
        viewModel.flexibilityResult.removeObserver(stateObserver)
        super.onDestroyView()
    }
}
