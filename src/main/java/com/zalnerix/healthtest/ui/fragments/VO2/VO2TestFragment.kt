/*
 * Shows the VO2 health test as a list screen. onCreateView inflates the layout, checks that the
 * three required child views exist and wraps them in a RecyclerScreenBinding. onViewCreated then
 * sets up the list, observes the view model's vo2Result with a dispatcher held in a field, and
 * asks the view model to load data. binding must be assigned in onCreateView before onViewCreated
 * reads it. The header callbacks either finish the host activity or move to settings.
 */
package com.zalnerix.healthtest.ui.fragments.VO2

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import app.data.model.HeaderListener
import app.ui.callback.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.VO2TestViewModel
import app.healthtest.navigation.HealthTestTitleArgs

class VO2TestFragment : Fragment(), HeaderListener {
    companion object {
        const val INITIAL_STEP = 0
    }

    private lateinit var navController: NavController
    lateinit var binding: RecyclerScreenBinding
    private val viewModel: VO2TestViewModel by viewModel()
    val navArgs: HealthTestTitleArgs by navArgs()
    /**
     * Kept in a field so that observe and removeObserver get the same instance.
     */
    private val destinationObserver = CallbackDispatcher(this, 16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the event is logged once per fragment instance and not again when
        // only the view is recreated.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_TestVO2", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_v02_test, null, false)
        // Id of the next required view, reported if it is missing
        var missingId = R.id.frame_loading
        // Each lookup moves missingId on to the next view before checking it, so a failure reports
        // the first view that is absent.
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_vO2_test
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_vO2_test)
                if (recyclerView != null) {
                    // The layout root must be a CoordinatorLayout, otherwise this cast throws
                    // ClassCastException.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recyclerView, 2)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if frame_loading is found but progressBar_loading is not, the message names
        // progressBar_loading.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself stays.
        viewModel.vo2Result.observe(viewLifecycleOwner, destinationObserver)
        viewModel.requestV02Data(requireContext())
    }

    override fun onDestroyView() {
        viewModel.vo2Result.removeObserver(destinationObserver)
        super.onDestroyView()
    }

    /**
     * Retry does not reload here; it closes the whole host activity.
     */
    override fun onRetry() {
        activity?.finish()
    }

    override fun onBack() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            // Navigation only happens while the VO2 screen is the current destination, so the
            // nav_to_settings action is used only from the destination this check names.
            if (currentDestination.id == R.id.vO2_fragment) {
                navController.navigate(R.id.nav_to_settings, null, null)
            }
        }
    }
}
