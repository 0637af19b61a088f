/*
 * Shows the PAR-Q screen: it logs an analytics event when created, inflates a layout and checks it
 * for three required views, then observes the view model's parQLiveData and starts the PAR-Q
 * request. onCreateView must assign binding before onViewCreated reads it, and onViewCreated sets
 * navController before onBack can use it. One observer instance is attached for the view's
 * lifetime and removed in onDestroyView.
 */
package com.zalnerix.healthtest.ui.fragments.parq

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.ui.binding.RecyclerScreenBinding
import dispatch.CallbackDispatcher
import app.data.model.HeaderListener
import app.healthtest.navigation.HealthTestTitleArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.ParQViewModel
import app.healthtest.viewmodel.RequestParQTestCoroutine

class ParQFragment : Fragment(), HeaderListener {

    companion object {
        private const val INITIAL_STATE = 0
    }

    internal lateinit var binding: RecyclerScreenBinding
    private val viewModel: ParQViewModel by viewModel()
    private lateinit var navController: NavController
    internal val navArgs by navArgs<HealthTestTitleArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen view event
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Parq", null)
    }

    private val observer = CallbackDispatcher(this, 16)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and attachToRoot false, so the returned view is detached and
        // the fragment manager attaches it.
        val view = inflater.inflate(R.layout.fragment_par_q, null, false)
        // missingId always holds the ID being checked, so a failed lookup reports the first absent
        // view; e.g. a present frame but absent progress bar reports progressBar_loading.
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            // The progress bar is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_par_q
                val rvParQ = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_par_q)
                if (rvParQ != null) {
                    // The cast requires the layout root to be a CoordinatorLayout, otherwise
                    // ClassCastException is thrown.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, rvParQ, 0)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // The same observer instance is used here and in onDestroyView, so removeObserver matches
        // it.
        viewModel.parQLiveData.observe(viewLifecycleOwner, observer)
        // Loads the PAR-Q test in the view model's scope
        val parQViewModel = viewModel
        // Running in viewModelScope, the request is cancelled only when the view model is cleared,
        // not when this view is destroyed.
        parQViewModel.viewModelScope.launch { RequestParQTestCoroutine(parQViewModel)() }
    }

    override fun onBack() {
        // With no current destination, back does nothing.
        navController.currentDestination?.let { currentDestination ->
            if (R.id.parq_fragment == currentDestination.id) {
                navController.navigate(
                    R.id.nav_to_settings, null, null
                )
            }
        }
    }

    override fun onDestroyView() {
        viewModel.parQLiveData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onRetry() {
        // If the fragment is not attached, activity is null and nothing happens.
        activity?.finish()
    }

}
