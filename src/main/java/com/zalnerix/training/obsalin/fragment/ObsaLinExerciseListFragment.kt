package com.zalnerix.training.obsalin.fragment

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
import app.binding2.ConfirmationDialogBinding
import app.dialog.ConfirmationDialogArgs
import app.dialog.ConfirmationDialogFragment
import app.obsalin.ui.ExerciseListAdapter
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.training.adapter.ExerciseHeaderBinder
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import com.zalnerix.common.extensions.gone
import com.zalnerix.common.extensions.show
import com.zalnerix.common.extensions.showToast
import com.zalnerix.common.extensions.snackbarWarning
import com.zalnerix.common.utils.Event
import com.zalnerix.common.utils.State
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.ActionToObsaLinListExerciseDetails
import obsalin.ObsaLinExerciseListFragmentArgs
import training.listeners.ExerciseListener

/**
 * Lists the exercises of the workout passed in the navigation arguments and reports the state of a
 * routine assignment through the same loading frame and primary button.
 */
class ObsaLinExerciseListFragment : Fragment(), ExerciseListener {

    lateinit var binding: ConfirmationDialogBinding
    private lateinit var navController: NavController

    val viewModel by viewModel<ObsaLinAssignRoutineViewModel>()

    val navArgs by navArgs<ObsaLinExerciseListFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        // The header takes the session name and both images from the workout argument, with an
        // empty second value and null for the third.
        val headerBinder = ExerciseHeaderBinder(
            navArgs.workoutInfo.session,
            "",
            null,
            navArgs.workoutInfo.urlImage,
            navArgs.workoutInfo.urlImageBackground
        )

        binding.recyclerObsaLinContent.setHasFixedSize(true)
        binding.recyclerObsaLinContent.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerObsaLinContent.adapter = ExerciseListAdapter(
            headerBinder = headerBinder,
            exerciseList = navArgs.workoutInfo.listExercise,
            listener = this@ObsaLinExerciseListFragment,
            regionalConfig = viewModel.settingsRepository.getRegionalConfig()
        )
        // The list is available at once from the arguments, so the loading frame is hidden and the
        // list fades in without waiting for the view model.
        binding.frameLoading.visibility = View.GONE
        binding.recyclerObsaLinContent.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_fade_in
                )
            )
            visibility = View.VISIBLE
        }

        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        viewModel.planChangeLiveData.observe(viewLifecycleOwner, eventObserver)
        viewModel.routineAssignedLiveData.observe(viewLifecycleOwner, stateObserver)

        binding.primaryButton.setOnClickListener {
        }
    }

    /**
     * A null exercise is passed on unchanged inside the details info, with the template id and
     * session name from the arguments.
     */
    override fun onExerciseSelected(exercise: Exercise?) {
        val controller = navController
        val directions = ActionToObsaLinListExerciseDetails(
            ObsaLinExerciseDetailsInfo(
                templateId = navArgs.workoutInfo.id,
                templateTitle = navArgs.workoutInfo.session,
                exercise = exercise
            )
        )
        // Navigate only when the current destination offers this action
        if (controller.currentDestination
                ?.getAction(R.id.action_to_self_training_list_exercise_details) != null
        ) {
            controller.navigate(directions)
        }
    }

    /**
     * The dialog reuses the confirmation layout with only a primary button; the tag identifies it
     * in the parent fragment manager.
     */
    override fun onExerciseCancelled() {
        val arguments = ConfirmationDialogArgs(
            text = getString(R.string.txt_not_edit_serie_unnasigned),
            textPrimaryButton = getString(R.string.txt_ok)
        )

        ConfirmationDialogFragment().apply {
            this.dialogArgs = arguments
        }.show(parentFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onExerciseRemoved() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so onViewCreated and the observers must not run before
        // onCreateView.
        binding = ConfirmationDialogBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onDestroyView() {
        viewModel.routineAssignedLiveData.removeObserver(stateObserver)
        viewModel.planChangeLiveData.removeObserver(eventObserver)
        super.onDestroyView()
    }

    /**
     * The loading frame is hidden first on every state, so only Loading shows it again. The button
     * is disabled while loading and re-enabled only on error.
     */
    private val stateObserver = Observer<State<Unit>> { state ->
        with(binding) {
            frameLoading.gone()
            when (state) {
                is State.Loading -> {
                    primaryButton.isEnabled = false
                    frameLoading.show()
                }
                is State.Error -> {
                    requireView().snackbarWarning(
                        "${getString(R.string.error_something_wrong)} ${state.error}"
                    )
                    primaryButton.isEnabled = true
                }
                is State.Success -> {
                    // On success, a toast is shown and then the same dialog that
                    // onExerciseCancelled opens.
                    requireContext().showToast(getString(R.string.txt_the_routine_haread_been_assigned))
                    onExerciseCancelled()
                }
            }
        }
    }

    /**
     * The wrapped state is handled only the first time the event is read, so a redelivered value
     * such as one after recreating the view does not repeat the toast and dialog.
     */
    private val eventObserver = Observer<Event<State<Unit>>> {
        it.getEventIfNotHandled()?.also { state ->
            stateObserver.onChanged(state)
        }
    }
}
