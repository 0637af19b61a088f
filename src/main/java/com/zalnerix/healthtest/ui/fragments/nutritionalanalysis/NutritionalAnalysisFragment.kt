/*
 * Shows the nutritional analysis screen as a fragment. onCreateView inflates the layout and builds
 * a RecyclerScreenBinding from its loading frame and list. onViewCreated then sets up the list,
 * attaches a DispatchCallback to the view model's nutritionalAnalysisLiveData and starts a data
 * request in the view model's scope. As a HeaderListener, the fragment finishes the activity on
 * retry and, on back, goes to settings while this screen is the current destination.
 */
package com.zalnerix.healthtest.ui.fragments.nutritionalanalysis

import androidx.lifecycle.viewModelScope
import app.healthtest.viewmodel.RequestNutritionalAnalysisDataCoroutine
import kotlinx.coroutines.launch
import app.callback.DispatchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import app.data.model.HeaderListener
import app.healthtest.navigation.HealthTestTitleArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.NutritionalAnalysisViewModel

class NutritionalAnalysisFragment : Fragment(), HeaderListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Resolved lazily through Koin's viewModel delegate, so the same instance outlives view
     * recreation for as long as the fragment lives.
     */
    private val viewModel: NutritionalAnalysisViewModel by viewModel()

    val nutritionalAnalysisArgs: HealthTestTitleArgs by navArgs()

    lateinit var navController: NavController

    lateinit var binding: RecyclerScreenBinding

    /**
     * A single instance for the fragment's lifetime: onViewCreated registers this same object each
     * time, and onDestroyView removes it.
     */
    private val observer = DispatchCallback(this, 16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than in the view callbacks, so returning from the back stack,
        // which rebuilds only the view, does not log the screen again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_AnalisisNutricional", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nutritional_analysis, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            // The progress bar is only checked for presence; the binding keeps just the frame and
            // the list.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_nutritional_analysis
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_nutritional_analysis)
                if (recycler != null) {
                    // The cast requires the layout root to be a CoordinatorLayout; binding is
                    // assigned only on this path, so onViewCreated can use it only if this line
                    // ran.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recycler, 1)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if frame_loading is found but progressBar_loading is not, missingId still
        // holds the progress bar's id, and its resource name ends up in the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the
        // fragment itself stays alive.
        viewModel.nutritionalAnalysisLiveData.observe(viewLifecycleOwner, observer)
        // Loads the data in the view model's own coroutine scope
        viewModel.viewModelScope.launch { RequestNutritionalAnalysisDataCoroutine(viewModel)() }
    }

    override fun onDestroyView() {
        viewModel.nutritionalAnalysisLiveData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onRetry() {
        // Retry ends the hosting activity instead of reloading; if the fragment is detached,
        // activity is null and nothing happens.
        activity?.finish()
    }

    override fun onBack() {
        navController.currentDestination?.let {
            // Checking the current destination keeps a repeated back press from firing
            // nav_to_settings again once navigation has already left this screen.
            if (R.id.nutritional_analysis_fragment == it.id) {
                navController.navigate(R.id.nav_to_settings)
            }
        }
    }

}
