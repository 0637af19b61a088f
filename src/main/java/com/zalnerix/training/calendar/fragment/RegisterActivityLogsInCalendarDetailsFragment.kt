/*
 * Shows one calendar entry for a sport, an activity or a machine exercise, either to register a
 * new one or to edit a stored one, chosen by the navigation args isEdition and subFilterId.
 * onViewCreated fills the header and label, and showExerciseHeader then binds one SerieEditModel
 * view per parameter type, all writing into the single shared braroVia. In edition mode, parameter
 * edits and pauses in note typing go through saveSerie to the view model; new entries wait for the
 * register button. Back presses pass through backPressedCallback, which asks onSerieCancelled
 * while allowFragmentExit is true; code that wants to leave clears that flag and presses back
 * again. View model results come back through three LiveData observers.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks.ClickDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import app.sportactivity.args.RegisterActivityLogsInCalendarDetailsFragmentArgs
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel
import app.brarovia.ExerciseParameterType
import app.brarovia.SerieEditModel
import app.format.DateUtils
import app.format.UiUtils
import app.ui.binding2.AddOrReplaceSportActivityBinding
import training.listeners.SerieListener
import ui.exercise.ExerciseDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class RegisterActivityLogsInCalendarDetailsFragment : Fragment(), SerieListener {
    /**
     * Injected by Koin and scoped to this fragment, so it survives view recreation and runs the
     * launched save and fetch coroutines.
     */
    val viewModel: RegisterActivityInCalendarViewModel by viewModel()
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddOrReplaceSportActivityBinding

    /**
     * Holds the pending debounced note save. It is replaced on every text change and cancelled in
     * onDestroyView.
     */
    private var saveSportJob: Timer? = null
    val args: RegisterActivityLogsInCalendarDetailsFragmentArgs by navArgs()

    /**
     * Parameter views for subFilterId 13, bound in this order.
     */
    private val sportParams = listOf(
        ExerciseParameterType.DATE,
        ExerciseParameterType.HOUR,
        ExerciseParameterType.DURATION,
        ExerciseParameterType.DISTANCE,
    )

    /**
     * Parameter views for any subFilterId other than 5, 6, 7 or 13.
     */
    private val activityParams = listOf(
        ExerciseParameterType.DATE,
        ExerciseParameterType.HOUR,
        ExerciseParameterType.DURATION,
    )

    /**
     * Parameter views for subFilterId 5 and 7.
     */
    private val machineParams = listOf(
        ExerciseParameterType.REPETITIONS,
        ExerciseParameterType.WEIGHT,
        ExerciseParameterType.LOAD,
        ExerciseParameterType.EXECUTION_TIME,
        ExerciseParameterType.REST_TIME,
    )

    /**
     * Parameter views for subFilterId 6.
     */
    private val cardioParams = listOf(
        ExerciseParameterType.REPETITIONS,
        ExerciseParameterType.DISTANCE,
        ExerciseParameterType.EXECUTION_TIME,
        ExerciseParameterType.REST_TIME,
    )

    /**
     * Starts with the creation time as datePerformed. onViewCreated replaces it when the args
     * carry a positive timeInMillis or, in edition mode, a stored dateCompleted.
     */
    val braroVia = BraroVia(
        datePerformed = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.US,
        ).apply {
            // The pattern writes a literal Z instead of the real offset, so the formatter must run
            // in UTC or local time would be labelled as UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date()),
    )

    // Add a property to control whether the fragment can exit or not
    private val allowFragmentExit = AtomicBoolean(true)
    // Add a property to control whether there is a pending asynchronous operation
    val hasPendingAsyncOperation = AtomicBoolean(false)

    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            // First press with allowFragmentExit true goes to onSerieCancelled. That method clears
            // the flag and presses back again, so the second pass takes the else branch and really
            // leaves.
            override fun handleOnBackPressed() {
                if (allowFragmentExit.get()) {
                    onSerieCancelled()
                } else {
                    // Disabling first lets the dispatcher skip this callback and hand the press to
                    // the next handler; otherwise activity?.onBackPressed would land here again.
                    this.isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }

    /**
     * Debounces the note field: each change cancels the pending timer, and afterTextChanged
     * schedules a new one 1500 ms out, so a save runs only after typing pauses for 1.5 s.
     */
    val textWatcherBraroVia = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            saveSportJob?.cancel()
        }

        override fun afterTextChanged(p0: Editable?) {
            saveSportJob?.cancel()
            // A fresh Timer is needed each time because java.util.Timer cannot schedule again once
            // cancelled.
            val timer = Timer()
            saveSportJob = timer
            saveSportJob?.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Each timer serves a single save, so its thread ends after this run.
                        timer.cancel()
                        // Runs on the timer thread; if the view is already gone, the keyboard step
                        // is skipped but the save still happens.
                        view?.let { v ->
                            val imm =
                                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        }

                        // Mark that we have a pending asynchronous operation
                        if (args.data.isEdition) {
                            // Stays true until updateResultObserver sees any update result.
                            hasPendingAsyncOperation.set(true)
                            // Views may only be touched on the main thread
                            Handler(Looper.getMainLooper()).post {
                                binding.etBraroViaObserver.clearFocus()
                            }
                        }

                        // Sends the shared braroVia with the note text taken from the edited
                        // field; a null Editable becomes an empty note.
                        saveSerie(
                            braroVia = braroVia,
                            note = p0?.toString() ?: "",
                        )
                    }
                },
                1500,
            )
        }
    }

    /**
     * Only a true result leaves the screen; false is ignored and the user stays on the form.
     */
    private val registerResultObserver = Observer<Boolean> { isRegistered ->
        if (isRegistered) {
            // Clearing the flag makes backPressedCallback let this press through instead of
            // showing the leave dialog.
            allowFragmentExit.set(false)
            activity?.onBackPressed()
        }
    }

    /**
     * Shows the stored note. The watcher is detached while the text is set, so loading the note
     * does not schedule a save of the same text. A null note shows as empty.
     */
    private val messageEventObserver = Observer<String?> { note ->
        with(binding.etBraroViaObserver) {
            removeTextChangedListener(textWatcherBraroVia)
            setText(note.orEmpty())
            addTextChangedListener(textWatcherBraroVia)
        }
    }

    /**
     * Any emission, true or false, ends the pending state.
     */
    private val updateResultObserver = Observer<Boolean> {
        hasPendingAsyncOperation.set(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the view is attached by the fragment framework from the
        // returned root.
        binding = AddOrReplaceSportActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Add the onBackPressedCallback to prevent exit if a condition is met
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Zero or negative millis keep the creation time set in braroVia.
        if (args.data.timeInMillis > 0) {
            braroVia.datePerformed = DateUtils.formatUtcMillis(args.data.timeInMillis)
        }

        // 13: sport, 5..7: machine exercises, anything else: activity
        when (args.data.subFilterId) {
            13 -> {
                (binding.editViewSportActivity.labelView as TextView).text =
                    getString(R.string.txt_sport)
            }
            5, 6, 7 -> {
                (binding.editViewSportActivity.labelView as TextView).text =
                    getString(R.string.txt_machine)

                // Machine Icon
                val platform = args.data.exercise?.platform

                // Only these platform codes show the machine row; a null platform, as when
                // exercise is missing, is not in the list and hides it.
                if (platform in listOf(11, 17, 28, 14, 16, 15, 18)) {
                    binding.itemMachineInfo.visibility = View.VISIBLE

                    // first() throws on an empty machine list, which is turned into an empty name.
                    // A null list gives null through the safe calls, and the TextView shows
                    // nothing.
                    val machineName = try {
                        args.data.exercise?.roomMachineInfo?.first()?.machineName
                    } catch (_: NoSuchElementException) {
                        ""
                    }
                    binding.tvMachineName.text = machineName

                    // Each listed platform code has its own brand drawable; circle_gray covers any
                    // other value.
                    binding.ivMachineIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            when (platform) {
                                11 -> R.drawable.bodytone
                                17 -> R.drawable.bh
                                28 -> R.drawable.fittrack
                                14 -> R.drawable.lifefitness
                                16 -> R.drawable.matrix
                                15 -> R.drawable.mywellness
                                18 -> R.drawable.preva
                                else -> R.drawable.circle_gray
                            },
                        ),
                    )
                } else {
                    binding.itemMachineInfo.visibility = View.GONE
                }
            }
            else -> {
                (binding.editViewSportActivity.labelView as TextView).text =
                    getString(R.string.txt_activity)
            }
        }

        if (args.data.isEdition) {
            args.data.exercise?.let { serie ->
                serie.dateCompleted?.let {
                    // A stored completion date overrides both the creation time and any
                    // timeInMillis applied above.
                    braroVia.datePerformed = it
                }
                // These fields are copied into the shared braroVia before any SerieEditModel is
                // bound, so the views start from the stored values.
                braroVia.distance = serie.distance
                braroVia.duration = serie.timeDuration
                braroVia.load = serie.weight
                braroVia.rest = serie.timeRestSeconds
                braroVia.weight = serie.weightKg
                braroVia.numberRepetition = serie.numberRepetition
                braroVia.numberSeries = serie.numberSerie
                // The alternative image URL is preferred; the plain exercise URL is used only when
                // it is null.
                showExerciseHeader(
                    name = serie.exercise.orEmpty(),
                    urlImage = serie.urlExerciseImageAlternative
                        ?: serie.urlExercise,
                )
            }
        } else {
            // New entries: the header comes from the sport for 13, otherwise from the activity.
            when (args.data.subFilterId) {
                13 -> {
                    args.data.sport?.let {
                        // showExerciseHeader also builds the parameter views, so a null sport
                        // leaves the form without any fields.
                        showExerciseHeader(
                            name = it.name,
                            urlImage = it.image.url,
                        )
                    }
                    binding.btnAddOrReplace.text =
                        getString(R.string.btn_txt_register_sport)
                }
                else -> {
                    // Prefills the activity's default duration; a missing activity gives 0, which
                    // hasEnteredSportData reads as no duration.
                    braroVia.duration = args.data.activity?.durationSeconds ?: 0
                    args.data.activity?.let {
                        showExerciseHeader(
                            name = it.name,
                            urlImage = it.photo,
                        )
                    }
                    binding.btnAddOrReplace.text =
                        getString(R.string.txt_log_activity)
                }
            }
        }

        if (args.data.isEdition) {
            binding.toolbarComponent.setTitle(getString(R.string.txt_details))
        } else {
            binding.toolbarComponent.setTitle(getString(R.string.txt_log_activity))
        }

        binding.btnAddOrReplace.setOnClickListener(ClickDispatcher(this, 15))

        // Bound to viewLifecycleOwner so they stop with the view and are attached again when it is
        // recreated.
        viewModel.registerResult.observe(viewLifecycleOwner, registerResultObserver)
        viewModel.updateResult.observe(viewLifecycleOwner, updateResultObserver)
        viewModel.messageEvent.observe(viewLifecycleOwner, messageEventObserver)

        // Edition mode fetches the stored note, which arrives through messageEvent. New entries
        // set the button state now, after showExerciseHeader has hidden it.
        if (args.data.isEdition) {
            args.data.exercise?.let {
                // Launched on viewModelScope, so the fetch is not tied to the view; its result
                // reaches the view only through the LiveData observers.
                viewModel.viewModelScope.launch {
                    viewModel.fetchExerciseObservations(it)
                }
            }
        } else {
            updateDoneButtonVisibility()
        }
    }

   override fun onDestroyView() {
       viewModel.registerResult.removeObserver(registerResultObserver)
       viewModel.updateResult.removeObserver(updateResultObserver)
       viewModel.messageEvent.removeObserver(messageEventObserver)
       // Stops a save that has not started yet; Timer.cancel does not interrupt a run that is
       // already executing.
       saveSportJob?.cancel()
       super.onDestroyView()
    }

    /**
     * Loads the image, wires the toolbar back arrow, hides the content view, the second tab's
     * custom view and the register button, then binds the parameter views for the current
     * subFilterId.
     */
    private fun showExerciseHeader(name: String, urlImage: String?) {
        Glide.with(binding.ivExerciseDetail)
            .load(urlImage)
            .thumbnail(Glide.with(binding.ivExerciseDetail).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivExerciseDetail)

        // The arrow uses the activity back press, so it goes through backPressedCallback like the
        // system back button.
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvSportActivityTitle.text = name

        binding.editViewSportActivity.contentView.visibility = View.GONE
        binding.tabLayoutTabsFragment.getTabAt(1)?.customView?.visibility = View.INVISIBLE
        binding.layoutButtonAddOrReplace.visibility = View.GONE

        // Loaded once and shared by every SerieEditModel built below.
        val regionalSettings = viewModel.settings.loadRegionalConfiguration()
        val timeZoneData = viewModel.settings.loadTimeZoneData()

        when (args.data.subFilterId) {
            // Machine and cardio views are always built read-only, in both modes.
            5, 7 -> {
                buildSerieViews(machineParams, regionalSettings, timeZoneData, false)
            }

            6 -> {
                buildSerieViews(cardioParams, regionalSettings, timeZoneData, false)
            }

            13 -> {
                // In edition mode the center permission decides; new entries are always editable.
                val isEditable = if (args.data.isEdition) {
                    viewModel.settings.loadCenterSettings().centerPermission.canMemberEditWorkout
                } else {
                    true
                }
                buildSerieViews(sportParams, regionalSettings, timeZoneData, isEditable)
            }

            else -> {
                val isEditable = if (args.data.isEdition) {
                    viewModel.settings.loadCenterSettings().centerPermission.canMemberEditWorkout
                } else {
                    true
                }
                buildSerieViews(activityParams, regionalSettings, timeZoneData, isEditable)
            }
        }
    }

    /**
     * Animates only on a real change: the visibility checks stop repeated calls from replaying the
     * slide animation on a button that is already in place.
     */
    private fun updateDoneButtonVisibility() {
        if (hasEnteredSportData()) {
            if (binding.layoutButtonAddOrReplace.visibility == View.GONE) {
                with(binding.layoutButtonAddOrReplace) {
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.anim_bottom_up,
                        ),
                    )
                    visibility = View.VISIBLE
                }
            }
        } else {
            if (binding.layoutButtonAddOrReplace.visibility == View.VISIBLE) {
                with(binding.layoutButtonAddOrReplace) {
                    startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.anim_bottom_down,
                        ),
                    )
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onSerieCancelled() {
        // Edition changes are saved as they are made, so leaving needs no confirmation.
        if (args.data.isEdition) {
            allowFragmentExit.set(false)
            activity?.onBackPressed()
        } else {
            val textNote = binding.etBraroViaObserver.text.toString()
            // A new entry with any entered value or note asks before discarding; the dialog's
            // confirm action leaves the screen.
            if (hasEnteredSportData() || textNote.isNotEmpty()) {
                try {
                    UiUtils.showLeaveWithoutSavingDialog(
                        fragmentManager = childFragmentManager,
                        context = requireContext(),
                    ) {
                        allowFragmentExit.set(false)
                        activity?.onBackPressed()
                    }
                } catch (_: IllegalStateException) {
                    allowFragmentExit.set(false)
                    activity?.onBackPressed()
                }
            } else {
                allowFragmentExit.set(false)
                activity?.onBackPressed()
            }
        }
    }

    override fun onSerieRemoved() {
        // Shows the not-editable dialog only in edition mode without the center's edit permission;
        // otherwise removal does nothing here.
        if (args.data.isEdition) {
            val isEditable = viewModel.settings.loadCenterSettings().centerPermission.canMemberEditWorkout
            if (!isEditable) {
                ExerciseDialogs.showDialogNotEditable(requireContext(), childFragmentManager)
            }
        }
    }

    /**
     * Edits are saved at once along with the current note. New entries are kept in braroVia until
     * the register button is pressed.
     */
    override fun onSerieEdited(braroVia: BraroVia) {
        if (args.data.isEdition) {
            saveSerie(
                braroVia = braroVia,
                note = binding.etBraroViaObserver.text.toString(),
            )
        } else {
            updateDoneButtonVisibility()
        }
    }

    private fun hasEnteredSportData(): Boolean {
        // Any one of a date, a non-zero distance or a non-zero duration counts as entered data and
        // shows the register button.
        return braroVia.datePerformed.isNotEmpty() ||
            braroVia.distance != 0 ||
            braroVia.duration != 0
    }

    /**
     * Creates one SerieEditModel per parameter, each bound into the same FrameLayout with this
     * fragment as its SerieListener.
     */
    private fun buildSerieViews(
        params: List<ExerciseParameterType>,
        regionalConfigurationDataSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        isEditable: Boolean,
    ) {
        // All views share the same braroVia instance and the same container, so each parameter
        // edits the one object that gets registered or saved.
        params.forEach { param ->
            SerieEditModel(
                braroVia = braroVia,
                editable = isEditable,
                regionalConfig = regionalConfigurationDataSettings,
                timeZone = timeZoneData,
                type = param,
                listener = this@RegisterActivityLogsInCalendarDetailsFragment,
                fragment = childFragmentManager,
            ).bindView(requireContext(), binding.editViewSportActivity.root as FrameLayout)
        }
    }

    private fun saveSerie(braroVia: BraroVia, note: String) {
        // Chooses the update by subFilterId: 5 to 7 use updateForgeinExercise, 13 uses
        // updateSport, and any other value uses updateActivity. Without an exercise in the args
        // nothing is sent.
        when (args.data.subFilterId) {
            in 5..7 -> {
                args.data.exercise?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.updateForgeinExercise(it, braroVia, note)
                    }
                }
            }

            13 -> {
                args.data.exercise?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.updateSport(it, braroVia, note)
                    }
                }
            }

            else -> {
                args.data.exercise?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.updateActivity(it, braroVia, note)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABILITY = 0
    }
}
