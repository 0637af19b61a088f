/*
 * Shows Cooper test results as a vertical list. When the view is created, the fragment observes
 * the view model's cooperResult and launches a request whose outcome arrives only through that
 * observer. The observer hides the frame view. On null it shows an error toast; otherwise it
 * builds a header and an adapter using the member's unit settings. Back opens settings only while
 * the Cooper screen is the current destination, and retry closes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.cooper

import androidx.lifecycle.viewModelScope
import app.healthtest.viewmodel.CooperTestRequest
import kotlinx.coroutines.launch
import android.widget.Toast
import app.data.model.HeaderTestData
import app.healthtest.viewmodel.CooperTestCompleteData
import healthtest.adapters.CooperTestAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import app.data.model.HeaderListener
import app.healthtest.navigation.HealthTestTitleArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.CooperTestViewModel

internal class CooperTestFragment : Fragment(), HeaderListener {

    private val viewModel: CooperTestViewModel by viewModel()
    private val sharedViewModel: HealthTestTitleArgs by navArgs()

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var navController: NavController

    /**
     * The results under the test's header and chart, in the member's distance unit; none is an error.
     */
    private val cooperResultObserver = Observer<CooperTestCompleteData?> { data ->
        binding.frameView.visibility = View.GONE
        if (data == null) {
            Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
            return@Observer
        }
        // The header takes the navigation title (empty if absent), this fragment as listener and
        // an empty-list flag. For example, zero tests make the flag true.
        val header = HeaderTestData(sharedViewModel.title.orEmpty(), this, data.cooperTestData.tests.isEmpty(), data.lineChartData)
        // Each emission builds a new adapter, so the unit choice and meters text are read again
        // every time a result arrives.
        binding.recyclerView.adapter = CooperTestAdapter(header, data.cooperTestData, viewModel.usesInches(),
            viewModel.settingsRepository.loadRegionalConfiguration().metersTextAlternative)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // Bound to the view lifecycle, so emissions stop once the view is destroyed, and a
        // recreated view registers afresh.
        viewModel.cooperResult.observe(viewLifecycleOwner, cooperResultObserver)
        // Runs in the view model's scope, so the request is not cancelled with this view; its
        // result reaches the list only via cooperResult.
        viewModel.viewModelScope.launch { CooperTestRequest(viewModel, requireContext()).requestCooperData(this) }
    }

    override fun onBack() {
        val currentDestination = navController.currentDestination?.id
        // Navigating only from the Cooper destination keeps a repeated back press from running the
        // settings action against another destination.
        if (currentDestination == R.id.cooper_fragment) {
            navController.navigate(
                resId = R.id.nav_to_settings
            )
        }
    }

    override fun onDestroyView() {
        // Removed explicitly before the view goes, as well as by the lifecycle-bound observation.
        viewModel.cooperResult.removeObserver(cooperResultObserver)
        super.onDestroyView()
    }

    override fun onRetry() {
        // Retry ends the whole host activity rather than requesting the data again.
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so a view recreated from the back stack does not log the event
        // again.
        FirebaseAnalytics
            .getInstance(requireContext())
            .logEvent("View_Health_TestCooper", null)
    }

    private companion object {
        const val INDEX_DEFAULT = 0
    }

}
