package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercises.ExerciseListAdapter
import app.training.navargs.ActionToAddOrReplaceActivity
import app.training.navargs.NavigateToWorkoutDetails
import app.training.navargs.WorkoutFragmentArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import workout.viewmodel.WorkoutViewModel
import ui.exercise.ExerciseDialogs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialog.DialogInfoFragment
import app.dialog.NotEditableDialogInfo
import app.dialog.ResultScreenFragment
import training.listeners.ExerciseEditListener
import app.format.LoadingUtil
import app.binding2.WorkoutFragmentBinding

class WorkoutFragment : Fragment() {

    lateinit var binding: WorkoutFragmentBinding
    lateinit var loadingUtil: LoadingUtil
    lateinit var helper: ExerciseListAdapter
    private lateinit var navController: NavController

    // The view model is created with the navigation arguments of this screen
    val viewModel: WorkoutViewModel by viewModel { parametersOf(args) }

    val args by navArgs<WorkoutFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Training", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WorkoutFragmentBinding.inflate(layoutInflater)
        return binding.rootGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.finishButton.setOnClickListener {
            showSatisfactionDialog(false)
        }
        viewModel.progressObserverLiveData.observe(viewLifecycleOwner, sessionObserver)
        viewModel.executionsLiveData.observe(viewLifecycleOwner, executionsObserver)
        viewModel.resultLiveData.observe(viewLifecycleOwner, progressObserver)
        viewModel.sessionLiveData.observe(viewLifecycleOwner, resultObserver)
        // Mirrors onResume: hide the list, show the placeholder, reload; the executions observer
        // reverses the visibility once data arrives.
        binding.refreshLayout.setOnRefreshListener {
            binding.recyclerView.visibility = View.GONE
            binding.guidelineView.visibility = View.VISIBLE
            viewModel.loadSessionWorkout(args.numberWeek, args.numberDay)
        }
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
        // Created last in onViewCreated. Observers call hide() on it, so it must exist before any
        // LiveData value is delivered to them.
        loadingUtil = LoadingUtil(childFragmentManager)
    }

    private val sessionObserver = Observer<SessionProgress> { change ->
        change.updateSessionProgress()
    }

    /**
     * helper is only assigned once a SessionProgress has been delivered; an execution list that
     * arrives before that would hit an uninitialised lateinit and throw.
     */
    private val executionsObserver = Observer<List<Execution>> { executions ->
        helper.updateData(executions)
        loadingUtil.hide()
        binding.recyclerView.visibility = View.VISIBLE
        binding.guidelineView.visibility = View.GONE
    }

    /**
     * Any result message ends the loading indicator started by cancel, validate, delete or finish;
     * the message itself is not read.
     */
    private val progressObserver = Observer<ResultMessageUI> {
        loadingUtil.hide()
    }
    /**
     * An unfinished session reloads the current week and day and scrolls back to the top; a
     * completed one goes straight to the satisfaction dialog with showSatisfaction set to true.
     */
    private val resultObserver = Observer<WorkoutSession> { workout ->
        if (!workout.completed) {
            // Runs in the view model's scope, not the view's, so the delayed scroll can still fire
            // after the view is gone. The total wait is the 200 ms here plus the 300 ms posted in
            // scrollToTop, about half a second.
            viewModel.viewModelScope.launch {
                delay(200)
                scrollToTop()
            }
            viewModel.loadSessionWorkout(args.numberWeek, args.numberDay)
        } else {
            showSatisfactionDialog(true)
        }
    }

    /**
     * Hides the list and shows the placeholder, then reloads each time the screen returns to the
     * front, so changes made on the add, replace or details screens show up afterwards.
     */
    override fun onResume() {
        super.onResume()
        binding.recyclerView.visibility = View.GONE
        binding.guidelineView.visibility = View.VISIBLE
        viewModel.loadSessionWorkout(args.numberWeek, args.numberDay)
    }

    /**
     * The observers are held in fields that outlive the view, so they are removed explicitly here
     * as well as being tied to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.progressObserverLiveData.removeObserver(sessionObserver)
        viewModel.executionsLiveData.removeObserver(executionsObserver)
        viewModel.resultLiveData.removeObserver(progressObserver)
        viewModel.sessionLiveData.removeObserver(resultObserver)
        super.onDestroyView()
    }

    val actionListener = object : ExerciseEditListener {

        override fun onExerciseReplaced(exercise: Exercise) {
            ExerciseDialogs.showCancelExerciseDialog(
                requireContext(),
                childFragmentManager,
                object : ResultScreenFragment.ExerciseCancelCallback {
                    // The dialog reports a zero-based choice and the view model receives it
                    // shifted by one, so choice 0 is sent as 1.
                    override fun onValueSelected(value: Int) {
                        loadingUtil.show()
                        val idWorkout = exercise.idWorkoutHeader
                        val idExercise = exercise.idExerciseDetail
                        val numberWeek = args.numberWeek
                        val numberDay = args.numberDay

                        viewModel.cancelExercise(
                            idWorkout,
                            idExercise,
                            value + 1,
                            numberWeek,
                            numberDay
                        )
                    }
                }
            )

        }

        override fun onExercisesEmpty() {
            val notEditableDialogInfo = NotEditableDialogInfo(
                getString(R.string.txt_not_edit_session_permission), getString(
                    R.string.txt_ok
                )
            )
            DialogInfoFragment().apply {
                dialogInfo = notEditableDialogInfo
            }.show(
                childFragmentManager,
                "NOT_EDITABLE_PRESSED_DIALOG"
            )
        }


        // The first argument of ActionToAddOrReplaceActivity is 1 here and 0 in
        // onExerciseCancelled, and only this path passes the exercise itself.
        override fun onExerciseMoved(exercise: Exercise) {
            ActionToAddOrReplaceActivity(
                1,
                AddOrReplaceBasicData(
                    exercise.idWorkoutHeader,
                    3,
                    args.numberDay,
                    args.numberWeek,
                    exercise
                )
            ).also { direction ->
                navController.takeIf { it.currentDestination?.getAction(R.id.action_to_add_or_replace_activity) != null }
                    ?.navigate(direction)
            }
        }

        // The workout id falls back to -1 when no session is loaded, so the destination still
        // opens with a value.
        override fun onExerciseCancelled() {
            ActionToAddOrReplaceActivity(
                0,
                AddOrReplaceBasicData(
                    viewModel.workoutSession?.idWorkoutHeader ?: -1,
                    3,
                    args.numberDay,
                    args.numberWeek
                )
            ).also { direction ->
                navController.takeIf { it.currentDestination?.getAction(direction.actionId) != null }
                    ?.navigate(direction)
            }
        }

        // The list of executions falls back to an empty ArrayList when no session is loaded, so
        // the details screen never gets null.
        override fun onExerciseSelected(exercise: Exercise) {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null)
            NavigateToWorkoutDetails(
                workoutDetailsData = WorkoutDetailsData(
                    exercise = exercise,
                    titleToolbar = args.title,
                    executionList = viewModel.workoutSession?.executions ?: ArrayList(),
                    ArrayList()
                )
            ).also { navToWorkoutDetails ->
                navController.takeIf { it.currentDestination?.getAction(R.id.navigate_to_workout_details) != null }
                    ?.navigate(navToWorkoutDetails)
            }
        }

        override fun onExerciseRemoved() {
            var actions = activity
            actions?.onBackPressed()
        }

        override fun onExerciseUpdated(updatedExercise: Exercise) {
            loadingUtil.show()
            viewModel.validateExercise(updatedExercise)
        }
        override fun onExerciseDeleted(exercise: Exercise) {
            ExerciseDialogs.showDeleteExerciseDialog(
                requireContext(), childFragmentManager,
                object : ResultScreenFragment.ExerciseDeleteCallback {
                    override fun onAction() {
                        loadingUtil.show()
                        viewModel.deleteExercise(exercise)
                    }
                }
            )
        }

    }

    /**
     * Rebuilds the list adapter on every progress update, so each emission of
     * progressObserverLiveData replaces the adapter and starts a new exercise subscription; the
     * executions observer then fills whichever adapter is current.
     */
    private fun SessionProgress.updateSessionProgress() {
        binding.workoutProgressView.progress = workoutProgress
        binding.weekProgressView.progress = weekProgress
        binding.weekProgress.text = weekProgressNumber.toString()
        binding.workoutProgress.text = workoutProgressNumber.toString()
        helper = ExerciseListAdapter(
            viewModel.getExercises(),
            isEditable,
            this@WorkoutFragment,
            actionListener,
            true
        ).also { binding.recyclerView.adapter = it }
        viewModel.observeExercises()
    }
    /**
     * The finish button calls this with false and a completed session calls it with true; the flag
     * is passed unchanged to finishedWorkout together with the id of the chosen satisfaction.
     */
    fun showSatisfactionDialog(showSatisfaction: Boolean) {
        val resultData =  ResultData(titleText =  getString(R.string.txt_almost_done),
            messageText =getString(R.string.txt_tell_us_to_finish),
            messageDetailText =             getString(R.string.txt_question_training_finished)
            ,iconText = Satisfaction.VERY_DIFFICULT,
            iconIdSatisfaction = Satisfaction.VERY_EASY,
            iconIdNeutral = Satisfaction.FINE,
            callbackSatisfactionDialog = object :  ResultScreenFragment.SatisfactionCallback{
                override fun onSatisfactionSelected(satisfaction: Satisfaction) {
                    loadingUtil.show()
                    viewModel.finishedWorkout(showSatisfaction,satisfaction.id)
                }
            },
            showResultScreenType = TypeResultScreen.SATISFACTION,
            levelResultScreen =LevelResultScreen.SUCCESS
            )
        ResultScreenFragment(
            ).also {
                it.resultData = resultData
            }
            .show(
                childFragmentManager,
                "DIALOG_SATISFACTION_TAG"
            )
    }

    /**
     * Also stops the pull-to-refresh spinner, which is why the refresh listener never clears
     * isRefreshing itself.
     */
    fun scrollToTop() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recyclerView.smoothScrollToPosition(0)
            binding.refreshLayout.isRefreshing = false
        }, 300)
    }

}
