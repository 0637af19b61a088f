/*
 * Shows the blood pressure health test as a list screen. onCreateView inflates the layout, checks
 * that the three required child views exist and wraps them in a RecyclerScreenBinding.
 * onViewCreated then prepares the list and observes the view model's results. It also starts a
 * BloodPressureLoader in the view model's coroutine scope to fill that LiveData. binding must be
 * assigned in onCreateView before onViewCreated uses it. The header callbacks finish the activity
 * or navigate to settings.
 */
package com.zalnerix.healthtest.ui.fragments.bloodpressure

import androidx.lifecycle.viewModelScope
import app.healthtest.viewmodel.BloodPressureLoader
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.RecyclerScreenBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.data.model.HeaderListener
import app.ui.callback.LambdaCallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.navigation.HealthTestTitleArgs
import app.healthtest.viewmodel.BloodPressureTestViewModel

class BloodPressureTestFragment : Fragment(), HeaderListener {
    companion object {
        const val INITIAL_STEP = 0
    }

    private lateinit var navController: NavController
    lateinit var binding: RecyclerScreenBinding
    private val viewModel: BloodPressureTestViewModel by viewModel()
    val navArgs: HealthTestTitleArgs by navArgs()
    /**
     * The same instance is passed to observe and removeObserver, so it lives in a field rather
     * than being created per call.
     */
    private val destinationObserver = LambdaCallbackDispatcher(this, 20)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, once per fragment instance rather than on each view recreation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View Health_TensionArterial", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned view is attached to the container by the
        // fragment manager.
        val view = inflater.inflate(R.layout.fragment_blood_pressure_test, null, false)
        // Id of the next required view, reported if it is missing
        var missingId = R.id.frame_loading
        // missingId advances before each lookup, so it always holds the id of the view currently
        // being checked.
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_blood_pressure_test
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_blood_pressure_test)
                if (recyclerView != null) {
                    // Throws ClassCastException if the layout root is not a CoordinatorLayout.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recyclerView, 1)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if both frame_loading and progressBar_loading exist but
        // rv_blood_pressure_test does not, the message names rv_blood_pressure_test.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.results.observe(viewLifecycleOwner, destinationObserver)
        // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than the view's; this scope is passed to load as its scope argument.
        viewModel.viewModelScope.launch { BloodPressureLoader(requireContext(), viewModel).load(this) }
    }

    override fun onDestroyView() {
        viewModel.results.removeObserver(destinationObserver)
        super.onDestroyView()
    }

    /**
     * Retry closes the host activity instead of reloading the data.
     */
    override fun onRetry() {
        activity?.finish()
    }

    override fun onBack() {
        navController.currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.blood_pressure_fragment) {
                navController.navigate(R.id.nav_to_settings, null, null)
            }
        }
    }
}
