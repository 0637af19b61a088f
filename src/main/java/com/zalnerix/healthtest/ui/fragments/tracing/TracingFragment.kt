/*
 * Shows tracing data as a list: once the layout's loading frame, progress bar and list are
 * confirmed present, the view observes the view model's download data and starts a tracing data
 * request in the view model's coroutine scope. Back goes to settings only when this screen is
 * current, and retry closes the activity.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

import androidx.lifecycle.viewModelScope
import app.healthtest.viewmodel.TracingDataRequest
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
import app.healthtest.navigation.HealthTestTitleArgs
import app.ui.binding.RecyclerScreenBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import dispatch.CallbackDispatcher
import app.data.model.HeaderListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.TracingViewModel

class TracingFragment : Fragment(), HeaderListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var navController: NavController

    private val viewModel by viewModel<TracingViewModel>()

    /** Views  */
    internal lateinit var binding: RecyclerScreenBinding

    internal val navArgs by navArgs<HealthTestTitleArgs>()

    /**
     * navController is assigned only in onViewCreated, so this must not run earlier; when any
     * other destination is current, nothing happens.
     */
    override fun onBack() {
        if (navController.currentDestination?.id == R.id.tracing_fragment) {
            navController.navigate(R.id.nav_to_settings, null, null)
        }
    }

    override fun onDestroyView() {
        // Detaches the observer registered in onViewCreated, so the single observer instance is
        // attached at most once per view.
        viewModel.downloadData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Seguimiento", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tracing, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        // missingId is set before each lookup, so the exception names the first absent view; with
        // the frame and progress bar present but no list, it reports rv_tracing.
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_tracing
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_tracing)
                if (recyclerView != null) {
                    // Only the frame and list are kept; a root that is not a CoordinatorLayout
                    // makes the cast throw.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recyclerView, 3)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Observing starts before the request is launched, so data delivered by the request
        // reaches the observer.
        viewModel.downloadData.observe(viewLifecycleOwner, observer)
        // The coroutine runs in the view model's scope, so it outlives this view and is cancelled
        // only when the view model is cleared; each newly created view launches another request.
        viewModel.viewModelScope.launch { TracingDataRequest(viewModel).requestTracingData() }
    }

    override fun onRetry() {
        val activity = activity ?: return
        activity.finish()
    }

    private val observer = CallbackDispatcher(this, 27)
}
