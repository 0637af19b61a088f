/*
 * Shows the exercises of one workout, passed in through navigation arguments, as a list that fades
 * in under a header built from the workout's session, image and background image. Rows report back
 * through the ExerciseListener methods: a selection opens the exercise details screen, a cancel
 * shows a confirmation dialog and a removal goes back. Two view-model LiveData streams are
 * observed only while the view exists, with the same observer instances registered in
 * onViewCreated and removed in onDestroyView. onCreateView must run first, because onViewCreated
 * reads the binding it inflates.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConfirmationDialogBinding
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import app.obsalin.ui.ExerciseListAdapter
import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.callbacks.ClickDispatcher
import app.observers.CallbackDispatcher
import app.questionnaire2.HeaderData
import app.training.adapter.HeaderWorkout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.ActionToObsaLinListExerciseDetails
import obsalin.ObsaLinExerciseListFragmentArgs
import training.listeners.ExerciseListener

class ObsaLinExerciseListFragment : Fragment(), ExerciseListener {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmationDialogBinding
    private lateinit var navController: NavController

    val viewModel by viewModel<ObsaLinAssignRoutineViewModel>()

    val navArgs by navArgs<ObsaLinExerciseListFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept so the listener callbacks can navigate later without looking the controller up
        // again.
        navController = view.findNavController()

        // The header gets an empty string and null for its second and third arguments; only the
        // session and the two image URLs come from the arguments.
        val headerBinder = HeaderWorkout(
            navArgs.workoutInfo.session,
            "",
            null,
            navArgs.workoutInfo.urlImage,
            navArgs.workoutInfo.urlImageBackground
        )

        // The cast fails with ClassCastException if the binding's content view is not a
        // RecyclerView.
        val recyclerObsaLinContent = binding.contentView as RecyclerView
        recyclerObsaLinContent.setHasFixedSize(true)
        recyclerObsaLinContent.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the exercises exactly as passed in the arguments, and this fragment as
        // the row listener.
        recyclerObsaLinContent.adapter = ExerciseListAdapter(
            headerBinder = headerBinder,
            exerciseList = navArgs.workoutInfo.listExercise,
            listener = this@ObsaLinExerciseListFragment,
            regionalConfig = viewModel.settingsRepository.loadRegionalConfiguration()
        )
        // Only the primary button stays on screen.
        binding.secondaryButton.visibility = View.GONE
        recyclerObsaLinContent.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_fade_in
                )
            )
            visibility = View.VISIBLE
        }

        // Tying the observers to viewLifecycleOwner means they receive values only while the view
        // is at least started.
        viewModel.planChangeLiveData.observe(viewLifecycleOwner, eventObserver)
        viewModel.routineAssignedLiveData.observe(viewLifecycleOwner, stateObserver)

        binding.primaryButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    override fun onExerciseSelected(exercise: Exercise) {
        val controller = navController
        // The details screen receives the workout id, the session as its title and the exercise
        // that was picked.
        val directions = ActionToObsaLinListExerciseDetails(
            ObsaLinExerciseDetailsInfo(
                id = navArgs.workoutInfo.id,
                title = navArgs.workoutInfo.session,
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

    override fun onExerciseCancelled() {
        val arguments = ConfirmationDialogData(
            text = getString(R.string.txt_not_edit_serie_unnasigned),
            textPrimaryButton = getString(R.string.txt_ok)
        )

        // The tag lets the fragment manager find this dialog again by name.
        ConfirmationDialogFragment().apply {
            this.args = arguments
        }.show(parentFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onExerciseRemoved() {
        // Does nothing when the fragment is no longer attached, because activity is then null.
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmationDialogBinding.inflate2(layoutInflater)
        return binding.rootView
    }

    override fun onDestroyView() {
        // Removes the exact instances passed to observe; LiveData would also drop them once the
        // view lifecycle is destroyed.
        viewModel.routineAssignedLiveData.removeObserver(stateObserver)
        viewModel.planChangeLiveData.removeObserver(eventObserver)
        super.onDestroyView()
    }

    /**
     * A routine already in progress asks for confirmation before the plan changes
     * (HeaderData case 12).
     */
    private val stateObserver = HeaderData(this, 12)

    /**
     * The plan change result opens training on success, or shows the list again with an error
     * (CallbackDispatcher case 19).
     */
    private val eventObserver = CallbackDispatcher(this, 19)
}
