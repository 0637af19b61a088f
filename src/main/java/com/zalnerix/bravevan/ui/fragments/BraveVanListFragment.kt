/*
 * Shows the onboarding task list in a RecyclerView. Tasks come from the navigation arguments when
 * that array is non-empty. Otherwise the view model is asked for them, and its tasksLiveData
 * observer fills the list. The binding is created in onCreateView and used from onViewCreated on.
 * Observers are tied to the view lifecycle and removed in onDestroyView. Each adapter receives the
 * nav controller plus the regional date and time zone settings.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.bravevan.databinding.FragmentBraveVanListBinding
import app.adapters.OnBoardingTaskAdapter
import app.callback.DispatchCallback
import app.events.DispatchingClickListener
import app.induction.nav.BraveVanClickListener
import app.induction.nav.BraveVanListFragmentArgs
import app.bravevan.booking.BraveVanListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BraveVanListFragment : Fragment() {

    /**
     * Assigned in onViewCreated before any observer or argument path calls showTasks, which passes
     * it to the adapter.
     */
    lateinit var navController: NavController
    /**
     * Valid only between onCreateView and onDestroyView; both observers write to it.
     */
    lateinit var binding: FragmentBraveVanListBinding
    val inductionViewModel: BraveVanListViewModel by viewModel()
    private val fragmentArgs: BraveVanListFragmentArgs by navArgs()

    /**
     * Every emission replaces the adapter and swaps the spinner for the content, without the fade
     * used on the argument path.
     */
    private val liveDataObserver = Observer<OnBoardingTaskList> { tasks ->
        showTasks(tasks.toTypedArray())
        binding.progressBarLoading.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * Writes the raw value straight to the progress bar, so it must already be in the bar's range.
     */
    private val progressObserver = Observer<Int> { progress ->
        binding.snackbarBraveVan.progressBar.progress = progress
    }

    /**
     * Observers are bound to viewLifecycleOwner before any request is made, so results of
     * requestBraveVanActions reach the current view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        navController = view.findNavController()
        with(binding.rvBraveVan) {
            layoutManager = LinearLayoutManager(context)
            // Lets RecyclerView skip relayout of itself when adapter contents change, as its size
            // does not depend on them.
            setHasFixedSize(true)
        }

        // The header's left button and "come back later" both leave the assistant, which stays on.
        binding.headerAssistantBraveVanList.setOnClickLeftListener {
            requireActivity().finish()
        }
        // The header's right button opens the QR reader.
        binding.headerAssistantBraveVanList.setOnClickRightListener(BraveVanClickListener(this, 0))

        binding.btnBraveVanComeBackLater.setOnClickListener {
            requireActivity().finish()
        }
        // "Cancel the assistant" asks first whether to turn it off.
        binding.btnBraveVanCancelAssistant.setOnClickListener(DispatchingClickListener(this, 13))


        inductionViewModel.tasksLiveData.observe(viewLifecycleOwner, liveDataObserver)
        inductionViewModel.progressLiveData.observe(viewLifecycleOwner, DispatchCallback(this, 19))
        // Three cases: a non-empty array is shown at once with a fade-in; an empty array (for
        // example from an empty onBookingActionList) or a null one triggers a request whose result
        // arrives through tasksLiveData.
        fragmentArgs.onBoardingTaskList?.let { tasks ->
            if (tasks.isNotEmpty()) {
                showTasks(tasks)
                binding.progressBarLoading.visibility = View.GONE
                binding.layoutContent.apply {
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.anim_fade_in
                        )
                    )
                    visibility = View.VISIBLE
                }
            } else {
                inductionViewModel.requestBraveVanActions()
            }
        } ?: inductionViewModel.requestBraveVanActions()
    }

    /**
     * Builds a new adapter on each call and reloads the regional configuration and time zone every
     * time.
     */
    private fun showTasks(tasks: Array<OnBoardingTask>) {
        binding.rvBraveVan.adapter = OnBoardingTaskAdapter(
            tasks,
            navController,
            inductionViewModel.settingsRepository.loadRegionalConfiguration().date,
            inductionViewModel.settingsRepository.loadTimeZoneData(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, so a recreated view alone does not log it again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionTaskList", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned root.
        binding = FragmentBraveVanListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed so late emissions do not reach a binding whose
        // views are gone.
        inductionViewModel.tasksLiveData.removeObserver(liveDataObserver)
        inductionViewModel.progressLiveData.removeObserver(progressObserver)
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0
    }
}
