/*
 * Shows a calendar session's exercises read-only and sends each list action to navigation, a
 * dialog or a view model request. onCreateView builds the binding. onViewCreated then sets up the
 * NavController, the loading overlay, the header and the adapter, and registers the two result
 * observers. The adapter calls back through ExerciseEditListener because the fragment passes
 * itself as actions. Requests to the view model show the loading overlay first, and their results
 * return through exerciseValidation and exerciseDeleted, whose observers are removed again in
 * onDestroyView.
 */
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
import app.training.adapter.HeaderWorkout
import training.listeners.ExerciseEditListener
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.questionnaire2.HeaderData
import ui.exercise.ExerciseDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarExerciseListDetailsFragment : Fragment(), ExerciseEditListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WorkoutFragmentBinding
    private lateinit var navController: NavController
    /**
     * Created in onViewCreated, so callbacks that show the overlay work only once the view exists.
     */
    lateinit var loadingUtil: LoadingUtil
    /**
     * The session here fills the list and supplies the header id, week and day for every add or
     * replace request.
     */
    private val args: CalendarExerciseListDetailsFragmentArgs by navArgs()
    private val viewModel: CalendarExerciseDetailsViewModel by viewModel()
    lateinit var exerciseAdapter: ExerciseListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WorkoutFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        loadingUtil = LoadingUtil(childFragmentManager)

        // The header row formats the session number into txt_sessions_enumerator and uses the
        // details title; the third slot is left null.
        val headerBinder = HeaderWorkout(
            getString(R.string.txt_sessions_enumerator, args.session.numberSession),
            getString(R.string.txt_details),
            null,
            urlImageGoal = args.urlImage ,
            urlImageGoalBackground = args.urlImageBackground
        )

        //SETTINGS
        val settings =
            viewModel.settingsRepository.loadRegionalConfiguration()

        //RECYCLER
        val exercises = arrayListOf<Exercise>()
        // Parts are appended in the order warm-up, main, calm-down. With 2, 5 and 1 exercises, the
        // calm-down exercise is the eighth and last row after the header.
        exercises.addAll(args.session.warmUpPart)
        exercises.addAll(args.session.mainPart)
        exercises.addAll(args.session.calmDownPart)
        // canEdit is false, so the list is read-only. The casts below throw ClassCastException if
        // the bound view is not a RecyclerView or SwipeRefreshLayout.
        exerciseAdapter = ExerciseListAdapter(
            canEdit = false ,
            header = headerBinder ,
            exercises = exercises ,
            actions = this ,
            regionalConfig = settings ,
            isLocked = false ,
            useTimeZone = true
        )
        (binding.recyclerWorkout as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        (binding.recyclerWorkout as RecyclerView).setHasFixedSize(true)
        (binding.recyclerWorkout as RecyclerView).adapter = exerciseAdapter

        //REFRESH
        with(binding) {
            // The list is filled from the arguments, so the finish button and the loading frame
            // stay hidden from the start.
            layoutButtonFinishWorkout.visibility = View.GONE
            frameLoading.visibility = View.GONE
            recyclerWorkout.visibility = View.VISIBLE
            (swipeRefreshExercise as SwipeRefreshLayout).isRefreshing = false
            // The list is not reloaded here: a pull only stops the spinner.
            (swipeRefreshExercise as SwipeRefreshLayout).setOnRefreshListener(HeaderData(this@CalendarExerciseListDetailsFragment, 0))
            (swipeRefreshExercise as SwipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }

        // Both results are observed on viewLifecycleOwner, so they stop with the view. The same
        // instances are also removed explicitly in onDestroyView.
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
     * Opens the tapped exercise's details as not editable. As with every navigation here, the call
     * is skipped when the current destination lacks the action, so navigate never throws
     * IllegalArgumentException.
     */
    override fun onExerciseSelected(exercise: Exercise) {
        val action = ActionToWorkoutDetails(
            WorkoutDetailsData(
                exercise = exercise ,
                title = getString(R.string.txt_details),
                isEditable = false
            )
        )
        navController.currentDestination
            ?.getAction(R.id.action_to_workout_details)
            ?.let {
                navController.navigate(action)
            }
    }

    override fun onExerciseRemoved() {
        // Leaves through the activity's back handling. Nothing happens if the fragment is
        // detached, because activity is then null.
        this.activity?.onBackPressed()
    }

    override fun onExerciseDeleted(exercise: Exercise) {
        // Nothing is requested until the dialog calls onAction. Only then is the overlay shown and
        // the delete sent.
        ExerciseDialogs.showDeleteExerciseDialog(
            context = requireContext() ,
            fragmentManager = childFragmentManager ,
            object: ActionCallback {
                override fun onAction() {
                    loadingUtil.show()
                    viewModel.requestDeleteExercise(exercise = exercise)
                }
            }
        )
    }

    override fun onExerciseMoved(exercise: Exercise) {
            // Combines the session's header id, day and week with the exercise and its own part,
            // then opens add-or-replace with 1 as the first argument.
            val data = AddOrReplaceBasicData(
                idWorkoutHeader = args.session.idWorkoutHeader,
                idPartWorkout = exercise.idPartWorkout,
                numberDay = args.session.numberSessionDay,
                numberWeek = args.session.numberSessionWeek,
                exercise = exercise
            )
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

    override fun onExerciseCancelled() {
        // Builds the same request but with no exercise and the part fixed at 3, and opens it with
        // 0 as the first argument. The action id is read from the action itself.
        val data = AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPartWorkout = 3,
            numberDay = args.session.numberSessionDay,
            numberWeek = args.session.numberSessionWeek
        )
        val action = ActionToAddOrReplaceActivity(0, data)
        navController.currentDestination
            ?.getAction(action.actionId)
            ?.let {
                navController.navigate(action)
            }
    }

    override fun onExercisesEmpty() {
        val dialogData = ConfirmationDialogData(
            getString(R.string.txt_not_edit_session_permission),
            getString(R.string.txt_ok)
        )
        // A single-button dialog with the no-permission text. Its args are assigned before show.
        val dialog = ConfirmationDialogFragment()
        dialog.args = dialogData
        dialog.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun onExerciseReplaced(exercise: Exercise) {
        // The view model is called only after a value is picked in the cancel dialog, and the
        // overlay is shown first.
        ExerciseDialogs.showCancelExerciseDialog(
            requireContext() ,
            childFragmentManager,
            object: IntCallback{
                override fun onValueSelected(selected: Int) {
                    loadingUtil.show()
                    // The exercise's own workout header id is sent, not the session's.
                    val idSession = exercise.idWorkoutHeader
                    val numberWeek = args.session.numberSessionWeek
                    val numberDay = args.session.numberSessionDay
                    // The picked value is shifted by one, so a selection of 0 is sent as 1.
                    val unnecessary = selected + 1
                    viewModel.requestCancelExercise(
                        exercise = exercise,
                        idWorkout = idSession,
                        // The view model sends its third argument as the reason and reloads by
                        // its fourth (the week) and fifth (the day).
                        numberWeek = unnecessary,
                        idPartWorkout = numberWeek,
                        numberDay = numberDay
                    )
                }
            }
        )
    }

    override fun onExerciseUpdated(exercise: Exercise) {
        // The validation result comes back through exerciseValidation to callbackExerciseEdited.
        loadingUtil.show()
        viewModel.requestValidateExercise(exercise = exercise)
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView, while the view is still in place.
        viewModel.exerciseValidation.removeObserver(callbackExerciseEdited)
        viewModel.exerciseDeleted.removeObserver(callbackExerciseDeleted)
        super.onDestroyView()
    }

    /**
     * Created once with the fragment, so the instance removed in onDestroyView is the same one
     * registered in onViewCreated.
     */
    private val callbackExerciseEdited = CallbackDispatcher(this, 15)

    /**
     * Hides the loading overlay and takes the deleted exercise out of the list; a failure shows an
     * error toast.
     */
    private val callbackExerciseDeleted = FragmentObserver(this, 5)
}
