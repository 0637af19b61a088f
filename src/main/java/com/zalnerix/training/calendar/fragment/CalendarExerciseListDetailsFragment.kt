package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import app.binding2.WorkoutFragmentBinding
import app.calendar.exercisedetails.CalendarExerciseDetailsViewModel
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import app.dialog.ResultScreenFragment.ActionCallback
import app.dialog.ResultScreenFragment.IntCallback
import app.exercises.ExerciseListAdapter
import app.format.LoadingUtil
import app.observers.CallbackDispatcher
import app.settings.FragmentObserver
import app.sportactivity.args.ActionToAddOrReplaceActivity
import app.sportactivity.args.ActionToWorkoutDetails
import app.sportactivity.args.CalendarExerciseListDetailsFragmentArgs
import app.training.adapter.ExerciseHeaderBinder
import training.listeners.ExerciseListener
import ui.exercise.ExerciseDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Read-only list of a calendar session's exercises; edits, cancels and deletes go through the view
 * model and come back through the two callbacks.
 */
class CalendarExerciseListDetailsFragment : Fragment(), ExerciseListener {

    companion object {
        /**
         * Declared but not referenced by the shown code.
         */
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: WorkoutFragmentBinding
    private lateinit var navController: NavController
    lateinit var loadingUtil: LoadingUtil
    private val args: CalendarExerciseListDetailsFragmentArgs by navArgs()
    private val viewModel: CalendarExerciseDetailsViewModel by viewModel()
    lateinit var exerciseAdapter: ExerciseListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WorkoutFragmentBinding.inflate(layoutInflater)
        return binding.rootGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        loadingUtil = LoadingUtil(childFragmentManager)

        val headerBinder = ExerciseHeaderBinder(
            getString(R.string.txt_sessions_enumerator, args.session.numberSession),
            getString(R.string.txt_details),
            null,
            urlImage = args.urlImage ,
            urlImageBackground = args.urlImageBackground
        )

        //SETTINGS
        val settings =
            viewModel.settingsRepository.value

        //RECYCLER
        val exercises = mutableListOf<Exercise>()
        // Order is warm-up, main, calm-down, so adapter positions follow that concatenation.
        exercises.addAll(args.session.warmUpPart)
        exercises.addAll(args.session.mainPart)
        exercises.addAll(args.session.calmDownPart)
        exerciseAdapter = ExerciseListAdapter(
            canReorderExercises = false ,
            headerBinder = headerBinder ,
            exercises = exercises ,
            exerciseListener = this ,
            settings = settings ,
            canCancelExercise = true ,
            restTimeCardNotEditable = true
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = exerciseAdapter

        //REFRESH
        with(binding) {
            loadingFrame.visibility = View.GONE
            guidelineView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
            // An empty listener keeps the refresh gesture inert; isRefreshing is reset to false
            // just above.
            refreshLayout.setOnRefreshListener {
            }
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.exerciseValidation.observe(
            viewLifecycleOwner,
            callbackExerciseEdited
        )

        viewModel.exerciseDeleted.observe(
            viewLifecycleOwner,
            callbackExerciseDeleted
        )
    }

    /**
     * Opens read-only details: isEditable is false while cancelling stays allowed.
     */
    override fun onExerciseSelected(exercise: Exercise) {
        val action = ActionToWorkoutDetails(
            WorkoutDetailsData(
                exercise = exercise ,
                title = getString(R.string.txt_details),
                isEditable = false,
                canCancelExercise = true,
                isVariationChecked = true
            )
        )
        navController.currentDestination
            ?.getAction(R.id.action_to_workout_details)
            ?.let {
                navController.navigate(action)
            }
    }

    /**
     * Removing an exercise closes the screen through the host activity's back handling.
     */
    override fun onExerciseRemoved() {
        this.activity?.onBackPressed()
    }

    override fun onExerciseDeleted(exercise: Exercise) {
        ExerciseDialogs.showDeleteExerciseDialog(
            context = requireContext() ,
            supportFragmentManager = childFragmentManager ,
            object: ActionCallback {
                override fun onAction() {
                    // The loading overlay stays up until callbackExerciseDeleted dismisses it.
                    loadingUtil.show()
                    viewModel.deleteExercise(exercise = exercise)
                }
            }
        )
    }

    override fun onExerciseMoved(exercise: Exercise) {
            val data = AddOrReplaceBasicData(
                idSession = args.session.idWorkoutHeader,
                partId = exercise.idPartWorkout,
                numberDay = args.session.numberSessionDay,
                numberWeek = args.session.numberSessionWeek,
                selectedExercise = exercise
            )
            // First argument 1 is passed for a move; onExercisesEmpty passes 0 for the add flow.
            val action = ActionToAddOrReplaceActivity(
                1,
                data
            )
            navController.currentDestination
                ?.getAction(R.id.action_to_add_or_replace_activity)
                ?.let {
                    navController.navigate(action)
                }
    }

    override fun onExercisesEmpty() {
        // partId is fixed at 3 and no selectedExercise is given when the list is empty.
        val data = AddOrReplaceBasicData(
            idSession = args.session.idWorkoutHeader,
            partId = 3,
            numberDay = args.session.numberSessionDay,
            numberWeek = args.session.numberSessionWeek
        )
        val action = ActionToAddOrReplaceActivity(0, data)
        // Looks the action up by the generated action's own id, equivalent to the literal id used
        // elsewhere.
        navController.currentDestination
            ?.getAction(action.actionId)
            ?.let {
                navController.navigate(action)
            }
    }

    override fun onNotEditablePressed() {
        val dialogData = ConfirmationDialogData(
            getString(R.string.txt_not_edit_session_permission),
            getString(R.string.txt_ok)
        )
        val dialog = ConfirmationDialogFragment()
        dialog.data = dialogData
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onExerciseReplaced(exercise: Exercise) {
        ExerciseDialogs.showCancelExerciseDialog(
            requireContext() ,
            childFragmentManager,
            object: IntCallback{
                override fun onValueSelected(selected: Int) {
                    loadingUtil.show()
                    val idSession = exercise.idWorkoutHeader
                    val numberWeek = args.session.numberSessionWeek
                    val numberDay = args.session.numberSessionDay
                    // The dialog's selection is zero-based; the view model receives it shifted by
                    // one, so selection 0 sends 1.
                    val unnecessary = selected + 1
                    viewModel.cancelExercise(
                        exercise = exercise,
                        idSession = idSession,
                        unnecessary = unnecessary,
                        numberWeek = numberWeek,
                        numberDay = numberDay
                    )
                }
            }
        )
    }

    override fun onExerciseUpdated(exercise: Exercise) {
        // Dismissed in callbackExerciseEdited whatever the response status.
        loadingUtil.show()
        viewModel.validateExercise(exercise = exercise)
    }

    override fun onDestroyView() {
        // Removes observers explicitly; the callbacks are fields that outlive the view and hold
        // the adapter and loading overlay.
        viewModel.exerciseValidation.removeObserver(callbackExerciseEdited)
        viewModel.exerciseDeleted.removeObserver(callbackExerciseDeleted)
        super.onDestroyView()
    }

    /**
     * Every branch first dismisses the loading overlay shown by an update or cancel.
     */
    private val callbackExerciseEdited = CallbackDispatcher { result ->
        loadingUtil.dismiss()
        when(result.responseStatus){
            ResponseStatus.SUCCESS -> {
                result.data?.editExercise?.let {
                    exerciseAdapter.setEditMode(false)
                    // Only replaces the row when restTime differs from PRIME; otherwise the list
                    // is left as is but the success message still shows.
                    if (it.restTime != PRIME.toInt()){
                        // Writes at the position passed in the navigation args, not at the edited
                        // exercise's own index; an out-of-range position throws.
                        exerciseAdapter.exercises[args.selectedPosition] = it
                        exerciseAdapter.notifyItemChanged(
                            args.selectedPosition
                        )
                    }
                }
                    showSuccess(getString(R.string.txt_exercise_updated_default))

            }
            ResponseStatus.ERROR -> {
                // On any failure the row at the selected position has its name restored from the
                // returned exercise, when one is present.
                result.data?.editExercise?.let {
                    exerciseAdapter.changeExerciseName(it, args.selectedPosition)
                }
                showError(
                    getString(R.string.txt_notification_error_environment_list),
                    getString(R.string.txt_ok)
                )

            }
            ResponseStatus.LOST_INTERNET -> {
                result.data?.editExercise?.let {
                    exerciseAdapter.changeExerciseName(it, args.selectedPosition)
                }
                showError(
                    getString(R.string.check_internet),
                    getString(R.string.txt_ok)
                )
            }
            ResponseStatus.EXERCISE_NO_EDITABLE -> {
                result.data?.editExercise?.let {
                    exerciseAdapter.changeExerciseName(it, args.selectedPosition)
                }
                showError(
                    getString(R.string.txt_exercise_no_editable),
                    getString(R.string.txt_ok)
                )
            }
            ResponseStatus.EXERCISE_ALREADY_IN_SESSION -> {
                result.data?.editExercise?.let {
                    exerciseAdapter.changeExerciseName(it, args.selectedPosition)
                }
                showError(
                    getString(R.string.txt_exercise_already_in_session),
                    getString(R.string.txt_ok)
                )
            }
        }

    }

    /**
     * Success closes the screen and still shows the result dialog on this fragment's child
     * manager.
     */
    private val callbackExerciseDeleted = FragmentObserver { success ->
        loadingUtil.dismiss()
        // Success shows no subtitle; failure adds the generic environment error text.
        val type = if (success) ResultType.success() else ResultType.error()
        val title = if (success) getString(R.string.txt_exercise_deleted_default) else getString(R.string.default_error)
        val subtitle = if (success) null else getString(R.string.txt_notification_error_environment_list)
        if (success){
            activity?.onBackPressed()
        }
        showResultDialog(
            fragmentManager = childFragmentManager,
            type = type,
            primaryText = title,
            secondaryText = subtitle
        )
    }
}
