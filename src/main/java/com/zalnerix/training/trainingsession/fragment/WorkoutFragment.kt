/*
 * Shows the exercise list of one workout session, picked by the week and day in the navigation
 * arguments, and lets the user replace, move, delete or validate exercises and finish the session.
 * The same arguments go to the view model through Koin parameters and are used again on every
 * reload that onResume starts. View model LiveData streams are observed against the view
 * lifecycle. actionListener turns each user edit into a dialog, a guarded navigation action or a
 * view model call. It shows the loading overlay before the cancel, validate, delete and finish
 * calls.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.exercises.ExerciseListAdapter
import app.training.navargs.ActionToAddOrReplaceActivity
import app.training.navargs.NavigateToWorkoutDetails
import app.training.navargs.WorkoutFragmentArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import workout.viewmodel.WorkoutViewModel
import ui.exercise.ExerciseDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import app.callbacks.FragmentCallbackHandler
import app.listeners2.ClickHandler
import app.observers.CallbackDispatcher
import app.questionnaire2.HeaderData
import app.dialog.ResultScreenFragment
import training.listeners.ExerciseEditListener
import app.format.LoadingUtil
import app.binding2.WorkoutFragmentBinding

class WorkoutFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WorkoutFragmentBinding
    /**
     * Created only at the end of onViewCreated, so every dialog callback that calls show() depends
     * on the view having been set up.
     */
    lateinit var loadingUtil: LoadingUtil
    lateinit var helper: ExerciseListAdapter
    private lateinit var navController: NavController

    // The view model is created with the navigation arguments of this screen
    val viewModel: WorkoutViewModel by viewModel { parametersOf(args) }

    /**
     * The navArgs delegate reads the fragment's arguments bundle on first access, which may happen
     * inside the viewModel parameter lambda above.
     */
    val args by navArgs<WorkoutFragmentArgs>()

    /**
     * Logged once per fragment creation, not on every resume or view recreation.
     */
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The binding's recycler and refresh views are cast to their concrete widget types before
        // they are configured.
        val recyclerView = binding.recyclerWorkout as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true)
        binding.btnFinishWorkout.setOnClickListener(ClickHandler(this, 6))
        // Each stream is bound to viewLifecycleOwner, so observers are removed when the view is
        // destroyed and registered fresh with the next view, without duplicate deliveries.
        viewModel.exercises.observe(viewLifecycleOwner, FragmentCallbackHandler(this, 16))
        viewModel.validationState.observe(viewLifecycleOwner, HeaderData(this, 16))
        viewModel.exerciseToValidate.observe(viewLifecycleOwner, CallbackDispatcher(this, 21))
        viewModel.editSeriesResult.observe(viewLifecycleOwner, app.settings.FragmentObserver(this, 9))
        val refreshLayout = binding.swipeRefreshExercise as SwipeRefreshLayout
        // Pull-to-refresh listener; the spinner it starts is turned off in scrollToTop.
        refreshLayout.setOnRefreshListener(app.fragment.callback.FragmentObserver(this, 7))
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
        // Uses childFragmentManager so the loading dialog belongs to this fragment rather than the
        // activity.
        loadingUtil = LoadingUtil(childFragmentManager)
    }

    /**
     * Reloads the session on every resume, so the list is refreshed after returning from the
     * add/replace or details screens. The list is hidden and the loading frame shown before the
     * request is made.
     */
    override fun onResume() {
        super.onResume()
        binding.recyclerWorkout.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.loadSessionWorkout(args.numberWeek, args.numberDay)
    }

    val actionListener = object : ExerciseEditListener {

        // A replacement first asks for a reason through the cancel dialog. Nothing reaches the
        // view model unless a value is selected.
        override fun onExerciseReplaced(exercise: Exercise) {
            ExerciseDialogs.showCancelExerciseDialog(
                requireContext(),
                childFragmentManager,
                object : ResultScreenFragment.IntCallback {
                    override fun onValueSelected(value: Int) {
                        loadingUtil.show()
                        val idWorkout = exercise.idWorkoutHeader
                        val idExercise = exercise.idExerciseDetail
                        val numberWeek = args.numberWeek
                        val numberDay = args.numberDay

                        // The selected value is sent one higher, so a selection of 0 goes out as
                        // 1.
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

        // Informs the user that the session cannot be edited. There is only a single OK button and
        // no callback.
        override fun onExercisesEmpty() {
            val notEditableDialogInfo = ConfirmationDialogData(
                getString(R.string.txt_not_edit_session_permission), getString(
                    R.string.txt_ok
                )
            )
            ConfirmationDialogFragment().apply {
                // Inside apply, args resolves to the dialog's own property, not to this fragment's
                // navigation arguments.
                args = notEditableDialogInfo
            }.show(
                childFragmentManager,
                "NOT_EDITABLE_PRESSED_DIALOG"
            )
        }


        override fun onExerciseMoved(exercise: Exercise) {
            // The navigation only happens when the current destination defines the action. A
            // second tap after leaving this screen then does nothing instead of making navigate
            // throw IllegalArgumentException.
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

        override fun onExerciseCancelled() {
            // -1 is passed as the workout id when no session has been loaded yet.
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

        override fun onExerciseSelected(exercise: Exercise) {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null)
            // Executions fall back to an empty list before the session is loaded. Series is always
            // passed empty.
            NavigateToWorkoutDetails(
                workoutDetailsData = WorkoutDetailsData(
                    exercise = exercise,
                    title = args.title,
                    executions = viewModel.workoutSession?.executions ?: ArrayList(),
                    series = ArrayList()
                )
            ).also { navToWorkoutDetails ->
                navController.takeIf { it.currentDestination?.getAction(R.id.navigate_to_workout_details) != null }
                    ?.navigate(navToWorkoutDetails)
            }
        }

        // Leaves the screen through the activity's back handling. If the fragment is detached,
        // activity is null and nothing happens.
        override fun onExerciseRemoved() {
            var actions = activity
            actions?.onBackPressed()
        }

        // Validation result comes back through the exerciseToValidate or validationState observers
        // registered in onViewCreated.
        override fun onExerciseUpdated(updatedExercise: Exercise) {
            loadingUtil.show()
            viewModel.validateExercise(updatedExercise)
        }
        // Deletion runs only after the user confirms the dialog's action.
        override fun onExerciseDeleted(exercise: Exercise) {
            ExerciseDialogs.showDeleteExerciseDialog(
                requireContext(), childFragmentManager,
                object : ResultScreenFragment.ActionCallback {
                    override fun onAction() {
                        loadingUtil.show()
                        viewModel.deleteExercise(exercise)
                    }
                }
            )
        }

    }

    /**
     * The flag does not control whether the dialog is shown. It is passed through unchanged to
     * finishedWorkout together with the id of the chosen satisfaction.
     */
    fun showSatisfactionDialog(showSatisfaction: Boolean) {
        val resultData =  ResultData(title =  getString(R.string.txt_almost_done),
            subtitle =getString(R.string.txt_tell_us_to_finish),
            text1 =             getString(R.string.txt_question_training_finished)
            ,satisfaction1 = Satisfaction.VERY_DIFFICULT,
            satisfaction2 = Satisfaction.VERY_EASY,
            satisfaction3 = Satisfaction.FINE,
            satisfactionListener = object :  ResultScreenFragment.SatisfactionCallback{
                override fun onSatisfactionSelected(satisfaction: Satisfaction) {
                    loadingUtil.show()
                    viewModel.finishedWorkout(showSatisfaction,satisfaction.id)
                }
            },
            type = TypeResultScreen.SATISFACTION,
            level =LevelResultScreen.SUCCESS
            )
        // Shown on childFragmentManager under a fixed tag.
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
     * After a 300 ms delay on the main looper, scrolls smoothly to the first item and stops the
     * pull-to-refresh spinner. The delay lets a just-submitted list be laid out before scrolling.
     */
    fun scrollToTop() {
        Handler(Looper.getMainLooper()).postDelayed({
            (binding.recyclerWorkout as RecyclerView).smoothScrollToPosition(0)
            (binding.swipeRefreshExercise as SwipeRefreshLayout).isRefreshing = false
        }, 300)
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }

}
