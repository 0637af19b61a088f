/*
 * Shows the torrono documents screen. onCreateView builds a RecyclerScreenBinding from the
 * layout's loading frame and list. onViewCreated configures the list, observes
 * downloadTestLiveData and launches a data request in the view model's scope. Each emitted value
 * is passed to showDownloads together with the title from the navigation arguments and a new
 * TorronoDownloadListener bound to this fragment. Retry closes the activity, and back moves to
 * settings while this screen is current.
 */
package com.zalnerix.healthtest.ui.fragments.torrono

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
import app.ui.binding.RecyclerScreenBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.data.model.HeaderListener
import app.healthtest.navigation.HealthTestTitleArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.viewmodel.TorronoViewModel
import app.healthtest.viewmodel.RequestTorronoDataCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import healthtest.adapters.showDownloads
import torrono.TorronoDownloadListener

class TorronoFragment : Fragment(), HeaderListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel: TorronoViewModel by viewModel()

    /**
     * The arguments are read through the navArgs delegate the first time title is used, which
     * happens inside the observer.
     */
    private val torronoArgs: HealthTestTitleArgs by navArgs()

    lateinit var navController: NavController

    lateinit var binding: RecyclerScreenBinding

    /** The torrono documents under the test's header; each row opens its document. */
    private val observer = Observer<Any?> { value ->
        binding.showDownloads(torronoArgs.title, this, value as DownloadTestData?, TorronoDownloadListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view, so views rebuilt from the back stack are
        // not counted twice.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_Torrono", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_torrono, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.rv_torrono
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_torrono)
                if (recycler != null) {
                    // Assigning binding here is the only way it gets set; a layout root that is
                    // not a CoordinatorLayout fails this cast.
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recycler, 2)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached when any of the three views is absent, for example when rv_torrono is missing,
        // missingId names that list.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation
            .findNavController(view)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The lifecycle-bound registration means emissions are delivered only while the view is at
        // least started.
        viewModel.downloadTestLiveData.observe(viewLifecycleOwner, observer)
        // Loads the data in the view model's own coroutine scope
        viewModel.viewModelScope.launch { RequestTorronoDataCoroutine(viewModel)() }
    }

    override fun onDestroyView() {
        // The same observer object is removed here and registered again by the next onViewCreated
        // with the new view's owner.
        viewModel.downloadTestLiveData.removeObserver(observer)
        super.onDestroyView()
    }

    override fun onRetry() {
        // Finishing the activity takes the place of a reload; a detached fragment has no activity,
        // so the call is skipped.
        activity?.finish()
    }

    override fun onBack() {
        navController.currentDestination?.let {
            // Navigating only from this destination avoids attempting nav_to_settings after
            // navigation has already left the screen.
            if (R.id.torrono_fragment == it.id) {
                navController.navigate(R.id.nav_to_settings)
            }
        }
    }
}
