/*
 * Shows the sessions of the workout header whose id arrives as a navigation argument in a vertical
 * list, with one button that moves on to self training. onViewCreated connects three observers to
 * two Koin-provided view models and sets up the views; onResume hides the list and the message
 * view, shows the secondary view and asks for the session data again. The load therefore repeats
 * every time the fragment comes back to the foreground. binding and navController are lateinit, so
 * they can only be read after onCreateView and onViewCreated have run, and the observers are
 * detached again in onDestroyView.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import app.binding2.ConfirmationDialogBinding
import app.callbacks.FragmentCallbackHandler
import app.fragment.callback.FragmentObserver
import app.questionnaire2.HeaderData
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.ObsaLinSessionListFragmentArgs
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.SessionListViewModel

class ObsaLinSessionListFragment :
    Fragment() {

    lateinit var binding: ConfirmationDialogBinding

    lateinit var navController: NavController

    val args by navArgs<ObsaLinSessionListFragmentArgs>()

    val sessionViewModel: SessionListViewModel by viewModel()

    val exerciseViewModel: ObsaLinAssignRoutineViewModel by viewModel()

    //region Callbacks

    // A routine in progress asks for confirmation before the plan changes (case 14).
    private val onStateChange = FragmentCallbackHandler(this, 14)

    // The plan change result: training on success, the list again with an error otherwise.
    private val onExerciseUpdate = HeaderData(this, 14)

    // The sessions of the workout fill the list (case 3).
    private val onDataObserver = FragmentObserver(this, 3)

    //endregion

    //region Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container argument is not used, so the inflated view is not attached here. The root
        // is cast to CoordinatorLayout, and a layout with a different root type would throw
        // ClassCastException.
        binding = ConfirmationDialogBinding.inflate2(layoutInflater)
        return binding.rootView as CoordinatorLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalStateException if the view is not inside a navigation host, so this must
        // run once the view is attached to the host.
        navController = Navigation.findNavController(view)

        // Observing with viewLifecycleOwner delivers values only while the view is at least
        // started. A new subscription also receives the latest value that is already held.
        sessionViewModel.sessionLiveData.observe(viewLifecycleOwner, onDataObserver)

        exerciseViewModel.planChangeLiveData.observe(viewLifecycleOwner, onExerciseUpdate)
        exerciseViewModel.routineAssignedLiveData.observe(viewLifecycleOwner, onStateChange)

        with(binding) {
            (primaryButton as Button).setOnClickListener {
                // The view is cast to Button. The click runs on the main thread, after
                // navController has been set above.
                toObsaLin()
            }

            (contentView as RecyclerView).also { recyclerView ->
                recyclerView.setHasFixedSize(true)
                // With a fixed size, changes to the adapter's items do not make the RecyclerView
                // measure itself again.
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This visibility reset runs on every resume, before the data request below, so the screen
        // starts each return in the same state.
        with(binding) {
            (contentView as RecyclerView).visibility = View.GONE
            (messageView as FrameLayout).visibility = View.GONE
            (secondaryButton as FrameLayout).visibility = View.VISIBLE
        }

        // args is read lazily from the fragment arguments. A missing idWorkoutHeader argument
        // fails here, on the first resume.
        sessionViewModel.initSessionData(args.idWorkoutHeader)
    }

    override fun onDestroyView() {
        // The same field instances that were registered in onViewCreated are removed, before super
        // tears down the view.
        sessionViewModel.sessionLiveData.removeObserver(onDataObserver)
        exerciseViewModel.routineAssignedLiveData.removeObserver(onStateChange)
        exerciseViewModel.planChangeLiveData.removeObserver(onExerciseUpdate)
        super.onDestroyView()
    }
    //endregion

    private fun toObsaLin() {
        // Navigating to an id that the current graph cannot reach throws IllegalArgumentException.
        navController.navigate(R.id.nav_self_training)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
