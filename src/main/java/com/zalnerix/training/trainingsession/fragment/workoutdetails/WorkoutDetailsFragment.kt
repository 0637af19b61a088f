/*
 * Shows and edits the series of one exercise, using either series passed in the navigation
 * arguments or series the view model fetches. The edit stream from the view model rebuilds the
 * SerieEditAdapter. The state, session and result streams drive the refresh spinner, the loading
 * overlay and the loading dialog, and the error stream opens a result screen. Each
 * SerieEditListener callback forwards to the view model with a workout header id and a detail id.
 * These come from args.exercise when args.series is empty and from the first element of
 * args.series otherwise. navController is set in onViewCreated, so onSeriesCleared works only
 * after the view exists.
 */
package com.zalnerix.training.trainingsession.fragment.workoutdetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.dialog.ConfirmationDialogData
import app.dialog.ConfirmationDialogFragment
import app.dialog.ResultScreenFragment
import app.exercises.SerieEditAdapter
import app.observers.CallbackDispatcher
import app.questionnaire2.FragmentClickListener
import layouts.FragmentSessionsTrainingBinding
import training.listeners.SerieEditListener
import app.format.LoadingUtil
import workout.navigation.ActionToHistoricalSessionsFragment
import workout.navigation.WorkoutDetailsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import workout.viewmodel.WorkoutDetailsViewModel
import java.util.ArrayList

class WorkoutDetailsFragment : Fragment(), SerieEditListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSessionsTrainingBinding
    /**
     * Null until the first BraroViaData arrives and replaced on every emission, so every use goes
     * through safe calls.
     */
    var detailBinding: SerieEditAdapter? = null
    val args by navArgs<WorkoutDetailsFragmentArgs>()
    val viewModel by viewModel<WorkoutDetailsViewModel>()

    /**
     * Set in onViewCreated from the fragment's view; onSeriesCleared reads it.
     */
    private lateinit var navController: NavController
    /**
     * Created in onViewCreated with the child fragment manager; hidden when resultLiveData emits
     * and at the start of onSerieDeleted.
     */
    var loadingDialog: LoadingUtil? = null

    private val clickListener =
        View.OnClickListener {
            when (it.id) {
                R.id.btn_canceled -> {
                    onSerieCancelled()
                }
                R.id.btn_completed -> {
                    viewModel.validateExercise(args.exercise)
                }
            }
        }

    /**
     * Any state emission stops the pull-to-refresh spinner; the loading overlay is visible only
     * while the value is true.
     */
    private val stateObserver =
        Observer<Boolean> { isLoading ->
            binding.swipeRefresh.isRefreshing = false
            binding.frameLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

    /**
     * Builds a new adapter for each emission instead of updating the old one, passing this
     * fragment as its SerieEditListener and reloading regional and time zone settings each time.
     */
    private val editObserver = Observer<BraroViaData> { data ->
        detailBinding = SerieEditAdapter(args.isEditable, args.title, args.exercise, args.executions, args.series, data, this, viewModel.settingsRepository.loadRegionalConfiguration(), viewModel.settingsRepository.loadTimeZoneData(), childFragmentManager, viewModel.locked, args.hideEditComponents)
        binding.recyclerWorkoutDetails.adapter = detailBinding
    }

    /**
     * Only stops the refresh spinner; the emitted value is ignored.
     */
    private val sessionObserver = Observer<Boolean> {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Each emission opens a new untagged ResultScreenFragment carrying the emitted ResultData.
     */
    private val errorObserver = Observer<ResultData> { data ->
        val resultScreenFragment = ResultScreenFragment()
        resultScreenFragment.resultData = data
        resultScreenFragment.show(childFragmentManager, null)
    }

    /**
     * Any result, true or false, only hides the loading dialog.
     */
    private val resultObserver = Observer<Boolean> {
        loadingDialog?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is not used.
        binding = FragmentSessionsTrainingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the view to sit inside a navigation host, otherwise this lookup throws.
        navController = Navigation.findNavController(view)
        // Every observer is tied to viewLifecycleOwner, so delivery stops when the view is
        // destroyed; onDestroyView also removes the five field observers explicitly.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.editLiveData.observe(
            viewLifecycleOwner,
            editObserver
        )
        viewModel.sessionLiveData.observe(
            viewLifecycleOwner,
            sessionObserver
        )
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        viewModel.resultLiveData.observe(viewLifecycleOwner, resultObserver)
        // These two streams go through helper observers that receive this fragment and a fixed
        // integer; onDestroyView does not remove them, leaving that to viewLifecycleOwner.
        viewModel.braroViaResult.observe(viewLifecycleOwner, CallbackDispatcher(this, 22))
        viewModel.typeUpdateState.observe(viewLifecycleOwner, app.settings.FragmentObserver(this, 10))
        binding.apply {
            // Both buttons get the same helper listener type with this fragment and the same
            // integer.
            contentView.btnCanceled.setOnClickListener(FragmentClickListener(this@WorkoutDetailsFragment, 11))
            contentView.btnCompleted.setOnClickListener(FragmentClickListener(this@WorkoutDetailsFragment, 11))
            loadingDialog = LoadingUtil(childFragmentManager)
            // Hides the validation block when series were passed in or hideValidate is set; for
            // example, two passed series hide it even when hideValidate is false.
            if (args.series.isNotEmpty() || args.hideValidate) {
                contentView.root.visibility = View.GONE
            }
            // Pull-to-refresh repeats the same load path as the initial call below.
            swipeRefresh.setOnRefreshListener { loadSeries() }
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.corporate_color)
            )
        }
        // With empty args.series this starts a fetch whose result later arrives through
        // editLiveData and editObserver.
        loadSeries()
    }

    // Series passed as arguments are shown directly; otherwise they are requested from the view model
    fun loadSeries() {
        if (args.series.isEmpty()) {
            viewModel.getEditSeries(
                args.exercise.idWorkoutHeader,
                args.exercise.idExerciseDetail
            )
        } else {
            // Series supplied by the caller mark the view model as having pending changes before
            // any data is shown.
            viewModel.hasPendingChanges = true
            // Copies each argument series into a BraroVia field by field; observations are not
            // copied per series.
            val list: MutableList<BraroVia> = ArrayList()
            for (session in args.series) {
                list.add(
                    BraroVia(
                        session.dateCompleted,
                        session.distance,
                        session.duration,
                        session.id,
                        session.idDetail,
                        session.load,
                        session.weight,
                        session.numberRepetition,
                        session.numberSeries,
                        session.pulse,
                        session.rest,
                        session.rhythm
                    )
                )
            }
            // args.series[0] is safe here because this branch runs only for a non-empty list, so
            // its observation stands for the whole set; any exception is printed and nothing is
            // published.
            try {
                val observations = args.series[0].observation
                val braroViaList = BraroViaList()
                braroViaList.addAll(list)
                val braroViaData = BraroViaData(observations, braroViaList)
                // Setting the value stores the data, and editObserver receives it once the view
                // lifecycle is at least started and builds the adapter from it.
                viewModel.editLiveData.value = braroViaData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancelling just leaves the screen through the activity's back handling.
     */
    override fun onSerieCancelled() {
        activity?.onBackPressed()
    }

    /**
     * A saved serie is treated exactly like an edited one.
     */
    override fun onSerieSaved(serie: BraroVia) {
        onSerieEdited(serie)
    }

    override fun onSerieRemoved() {
    }

    /**
     * For passed-in series, the new serie takes the first series' completion date as datePerformed
     * and is added under that series' ids.
     */
    override fun onSerieAdded(serie: BraroVia) {
        if (args.series.isEmpty()) {
            viewModel.addEditSeries(
                args.exercise.idWorkoutHeader,
                args.exercise.idExerciseDetail,
                serie
            )
        } else {
            serie.datePerformed = args.series[0].dateCompleted
            viewModel.addEditSeries(
                args.series[0].idWorkoutHeader,
                args.series[0].idDetail,
                serie
            )
        }
    }

    /**
     * Same id routing as the other callbacks: exercise ids when nothing was passed in, otherwise
     * ids from the first passed series.
     */
    override fun onSerieEdited(braroVia: BraroVia) {
        if (args.series.isEmpty()) {
            viewModel.updateBraroVia(
                args.exercise.idWorkoutHeader,
                args.exercise.idExerciseDetail,
                braroVia
            )
        } else {
            viewModel.updateBraroVia(
                args.series[0].idWorkoutHeader,
                args.series[0].idDetail,
                braroVia
            )
        }
    }

    override fun onSerieDeleted(serie: Int) {
        // The loading dialog is closed before the chosen execution type is sent.
        loadingDialog?.hide()
        // The integer goes first, followed by the same header and detail ids the other callbacks
        // choose.
        if (args.series.isEmpty()) {
            viewModel.updateTypeObservation(
                serie,
                args.exercise.idWorkoutHeader,
                args.exercise.idExerciseDetail
            )
        } else {
            viewModel.updateTypeObservation(
                serie,
                args.series[0].idWorkoutHeader,
                args.series[0].idDetail
            )
        }
    }

    /**
     * Shows a one-button confirmation explaining the permission problem; the fixed tag names the
     * dialog in the child fragment manager.
     */
    override fun onSerieNotEditable() {
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.args = ConfirmationDialogData(
            getString(R.string.txt_not_edit_serie_permission),
            getString(R.string.txt_ok)
        )
        confirmationDialogFragment.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    /**
     * Deletion waits for confirmation in a two-button warning; only listener1 is set, so
     * deleteEditSeries runs only from the first button.
     */
    override fun onSerieRemoved(serie: BraroVia) {
        val resultScreenFragment = ResultScreenFragment()
        val data = ResultData()
        data.title = getString(R.string.txt_warning)
        data.subtitle = getString(R.string.txt_going_to_delete_series)
        data.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        data.text1 = getString(R.string.txt_would_like_to_continue)
        data.textButton1 = getString(R.string.btn_txt_yes)
        data.textButton2 = getString(R.string.btn_txt_no)
        data.level = LevelResultScreen.WARNING
        data.listener1 = object : ResultScreenFragment.ActionCallback {
            // Captures the serie passed to onSerieRemoved and chooses the ids when the button is
            // pressed, using the same rule as the other callbacks.
            override fun onAction() {
                if (args.series.isEmpty()) {
                    viewModel.deleteEditSeries(
                        args.exercise.idWorkoutHeader,
                        args.exercise.idExerciseDetail,
                        serie
                    )
                } else {
                    viewModel.deleteEditSeries(
                        args.series[0].idWorkoutHeader,
                        args.series[0].idDetail,
                        serie
                    )
                }
            }
        }
        resultScreenFragment.resultData = data
        resultScreenFragment.show(childFragmentManager, "Dialog_remove_serie")
    }

    /**
     * The note is saved for the whole exercise, not for a single serie.
     */
    override fun onNoteChanged(text: String) {
        if (args.series.isEmpty()) {
            viewModel.updateObservationsSerie(
                text,
                args.exercise.idWorkoutHeader,
                args.exercise.idExerciseDetail
            )
        } else {
            viewModel.updateObservationsSerie(
                text,
                args.series[0].idWorkoutHeader,
                args.series[0].idDetail
            )
        }
        // Posting to the main looper defers clearFocus until the current message finishes, so the
        // holder gives up focus after the note has been sent.
        detailBinding?.serieInfoHolder?.let { holder ->
            Handler(Looper.getMainLooper()).post {
                holder.itemView.clearFocus()
            }
        }
    }

    /**
     * Stops playback in the adapter's info holder, if one exists, while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        detailBinding?.serieInfoHolder?.let {
            it.binding.playerComponent.player.playWhenReady = false
        }
    }

    /**
     * Releases the player held by the current adapter's holder before super.onDestroyView, while
     * that holder is still reachable.
     */
    override fun onDestroyView() {
        viewModel.apply {
            stateLiveData.removeObserver(stateObserver)
            editLiveData.removeObserver(editObserver)
            sessionLiveData.removeObserver(sessionObserver)
            errorLiveData.removeObserver(errorObserver)
            resultLiveData.removeObserver(resultObserver)
        }
        detailBinding?.serieInfoHolder?.let {
            it.binding.playerComponent.release()
        }
        super.onDestroyView()
    }

    override fun onSeriesCleared() {
        // Builds the directions to the historical sessions screen from the exercise, executions
        // and the two editing flags.
        val fragment = ActionToHistoricalSessionsFragment(
            args.exercise,
            args.executions,
            args.isEditable,
            args.hideEditComponents
        )

        // Navigate only when the current destination offers this action
        val destination = navController.currentDestination
        // navigate throws IllegalArgumentException for an action the current destination cannot
        // resolve, so the lookup runs first and the call is skipped when it fails.
        if (destination != null && destination.getAction(fragment.actionId) != null) {
            navController.navigate(fragment)
        }
    }
}
