/*
 * Shows the Rockport test screen and follows the same lifecycle path as the PAR-Q screen, but
 * observes the view model's results and starts the Rockport data request. It logs an analytics
 * event on creation and checks the inflated layout for three required views. onCreateView assigns
 * binding, and onViewCreated then sets navController, sets up the list and starts loading. The
 * shared observer is attached with the view lifecycle owner and removed when the view is
 * destroyed.
 */
package com.zalnerix.healthtest.ui.fragments.rockport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.CallbackDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import app.data.model.HeaderListener
import app.healthtest.navigation.HealthTestTitleArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.HealthTestViewModel
import app.healthtest.viewmodel.RockportDataRequestLambda

class RockportTestFragment : Fragment(), HeaderListener {

    companion object {
        private const val INITIAL_STATE = 0
    }

    lateinit var binding: RecyclerScreenBinding
    private val viewModel: HealthTestViewModel by viewModel()
    private lateinit var navController: NavController
    val navArgs by navArgs<HealthTestTitleArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen view event
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_RockPort", null)
    }

    private val observer = CallbackDispatcher(this, 18)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With a null parent and attachToRoot false, the view is returned unattached; container is
        // ignored.
        val view = inflater.inflate(R.layout.fragment_rockport_test, null, false)
        // missingId follows each lookup, so the exception names the first view not found; e.g. a
        // missing rv_rockport_test after the other two succeed reports rv_rockport_test.
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            // The progress bar must exist but is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_rockport_test
                val rvRockportTest = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rockport_test)
                if (rvRockportTest != null) {
                    // The root must be a CoordinatorLayout or this cast throws.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, rvRockportTest, 1)
                    return binding.root
                }
            }
        }
        // Only reached when a required child view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onBack reads navController, so it must not run before this assignment or the lateinit
        // access throws.
        navController = Navigation.findNavController(view)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // Updates are tied to the view lifecycle; the observer field is reused so onDestroyView
        // can remove the same instance.
        viewModel.results.observe(viewLifecycleOwner, observer)
        // Loads the Rockport test in the view model's scope
        val healthTestViewModel = viewModel
        // The context is read here because requireContext must run while the fragment is attached; the
        // coroutine gets it passed in.
        val context = requireContext()
        // The coroutine scope is passed to requestRockportData as this; the work outlives the view
        // and ends only when the view model is cleared.
        healthTestViewModel.viewModelScope.launch { RockportDataRequestLambda(healthTestViewModel, context).requestRockportData(this) }
    }

    override fun onBack() {
        // Navigation to settings happens only when the current destination is rockport_fragment;
        // otherwise back is ignored.
        navController.currentDestination?.let { currentDestination ->
            if (R.id.rockport_fragment == currentDestination.id) {
                navController.navigate(
                    R.id.nav_to_settings, null, null
                )
            }
        }
    }

    override fun onDestroyView() {
        viewModel.results.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onRetry() {
        // activity is null when the fragment is detached, and then nothing happens.
        activity?.finish()
    }

}
