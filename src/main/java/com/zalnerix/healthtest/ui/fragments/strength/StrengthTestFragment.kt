/*
 * Shows the strength test as a list: once the layout's loading frame, progress bar and list are
 * confirmed present, the view registers an observer on the view model's strength result and asks
 * the view model to fetch the test. Tab selections reload content through the view model, back
 * goes to settings, and retry closes the activity.
 */
package com.zalnerix.healthtest.ui.fragments.strength

import healthtest.adapters.StrengthTestAdapter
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
import app.ui.callback.LambdaCallbackDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import app.data.model.TabListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.navigation.HealthTestTitleArgs
import app.healthtest.viewmodel.StrengthTestViewModel

class StrengthTestFragment : Fragment(), TabListener<String> {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var navController: NavController
    var adapter: StrengthTestAdapter? = null

    lateinit var binding: RecyclerScreenBinding

    val viewModel by viewModel<StrengthTestViewModel>()
    val navArgs by navArgs<HealthTestTitleArgs>()

    /**
     * navController is assigned only in onViewCreated, so this must not run earlier; when any
     * other destination is current, nothing happens.
     */
    override fun onBack() {
        if (navController.currentDestination?.id == R.id.strength_fragment) {
            navController.navigate(R.id.nav_to_settings, null, null)
        }
    }

    override fun onDestroyView() {
        viewModel.strengthResult.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so recreating only the view on return from the back
        // stack does not log the event again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Fuerza", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_strength_test, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        // missingId is set before each lookup, so the exception below names the first absent view;
        // for example, if the frame is found but the progress bar is not, missingId stays at
        // progressBar_loading and that name is reported.
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_strength_info
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_strength_info)
                if (recyclerView != null) {
                    // The root must be a CoordinatorLayout or the cast throws; the progress bar is
                    // only checked for presence and is not kept in the binding.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recyclerView, 1)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        // The observer is registered before the fetch starts, so a result posted by the fetch
        // finds it already in place.
        viewModel.strengthResult.observe(viewLifecycleOwner, resultObserver)
        viewModel.fetchStrengthTest(requireContext())
    }

    override fun onItemSelected(type: String) {
        viewModel.loadStrengthContent(type, requireContext())
    }

    override fun onRetry() {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        activity.finish()
    }

    private val resultObserver = LambdaCallbackDispatcher(this, 22)
}
