/*
 * Shows the measurements test screen. It observes the view model's measurement data, asks the view
 * model to load, and replaces the list adapter with a new one, including a header, on each result.
 * Tab selections go back to the view model as a type id. Back navigates to settings, and retry
 * finishes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.measurements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import databinding.SelfTrainingBinding
import healthtest.adapters.MeasurementsTestAdapter
import app.data.model.TabHeaderTestData
import app.data.model.TabListener
import app.healthtest.viewmodel.MeasurementsCompleteData
import app.healthtest.navigation.HealthTestTitleArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.MeasurementsViewModel

class MeasurementsFragment : Fragment(), TabListener<Int> {
    private val viewModel by viewModel<MeasurementsViewModel>()

    private val navArgs by navArgs<HealthTestTitleArgs>()

    private lateinit var navController: NavController

    private lateinit var binding: SelfTrainingBinding

    /**
     * Passes the chosen tab's id and a context to the view model so it can change the selected
     * measurement type.
     */
    override fun onItemSelected(idTypeMeasurement: Int) {
        viewModel.changeTypeSelected(itemSelected = idTypeMeasurement, context = requireContext())
    }

    override fun onBack() {
        val destinationSource = navController.currentDestination

        // The action only runs while this fragment is the current destination, the same check as
        // the other test screens.
        if (destinationSource?.id == R.id.measurements_fragment) {
            navController.navigate(
                resId = R.id.nav_to_settings,
                args = null,
                navOptions = null
            )
        }
    }

    /**
     * This observer reads binding, so it must only run between onCreateView and onDestroyView,
     * which is the window in which it is attached.
     */
    private val stateObserver =
        Observer<MeasurementsCompleteData?> {
            // The loading overlay is hidden on every emission, including null. A null result
            // leaves the list without a new adapter instead of showing the spinner.
            binding.frameLoading.isGone = true
            if (it != null) {
                val centimetersText = viewModel.settingsRepository.loadRegionalConfiguration().centimetersText
                // The header gets the nav title (an empty string if absent), this fragment as its
                // tab listener, whether there are no data rows, and the line data.
                val headerData = TabHeaderTestData(navArgs.title.orEmpty(), this, it.data.isEmpty(), it.lineData)
                // The second argument is true for any unit text other than exactly "cm". For
                // example, "in" gives true and "cm" gives false.
                binding.rvMeasurementsInfo.adapter =
                    MeasurementsTestAdapter(centimetersText, centimetersText != "cm", headerData, it)
            }
        }

    override fun onRetry() {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelfTrainingBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Mediciones", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.rvMeasurementsInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMeasurementsInfo.setHasFixedSize(true)
        viewModel.measurementsLiveData.observe(viewLifecycleOwner, stateObserver)

        viewModel.requestMeasure(requireContext())
    }

    override fun onDestroyView() {
        viewModel.measurementsLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }
}
