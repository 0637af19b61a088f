/*
 * A fragment that shows calendar workouts in a recycler and passes user choices on to an optional
 * CalendarListener. It inflates its layout and looks up each required view itself, then observes
 * two view model streams while its view exists. Each resume reloads the calendar for the instant
 * in controlCalendar; WorkoutListener callbacks either ask the view model for new data or go to
 * the listener.
 */
package app.sportactivity.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import app.listeners2.WorkoutCalendarAdapter
import app.listeners2.WorkoutListener
import app.calendar.exercisedetails.CalendarViewModel
import app.questionnaire2.HeaderData
import app.callbacks.FragmentCallbackHandler
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import java.util.Calendar
import ui.exercise.CalendarLogs
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CalendarTabFragment : Fragment(), WorkoutListener {
    val viewModel: CalendarViewModel by viewModel()
    /**
     * Kept as fields so onDestroyView removes the same instances that onViewCreated registered.
     */
    val workoutsObserver: FragmentCallbackHandler = FragmentCallbackHandler(this, 12)
    val sessionsObserver: HeaderData = HeaderData(this, 11)

    lateinit var binding: AddElementBinding

    /**
     * Created on first use because it reads the view model's settings; its zone comes from the
     * stored time zone data, and this class only reads it, so it keeps the instant it was created
     * at.
     */
    val controlCalendar: Calendar by lazy {
        Calendar.getInstance().apply {
            timeZone = viewModel.settigsRepository.loadTimeZoneData().getTimeZoneByIana()
        }
    }

    var listener: CalendarListener? = null

    var workoutsAdapter: WorkoutCalendarAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are checked in the order frame, progress bar, recycler; missingViewId follows the
        // one being checked so the error names the first missing view.
        val root = layoutInflater.inflate(R.layout.fragment_tab_calendar, null, false)
        var missingViewId = R.id.frame_loading
        val frameLoading: FrameLayout? = ViewBindings.findChildViewById(root, R.id.frame_loading)
        if (frameLoading != null) {
            missingViewId = R.id.progressBar_loading
            val progressBarLoading: ProgressBar? = ViewBindings.findChildViewById(root, R.id.progressBar_loading)
            if(progressBarLoading != null) {
                missingViewId = R.id.recycler_workouts
                val recyclerWorkouts: RecyclerView? = ViewBindings.findChildViewById(root, R.id.recycler_workouts)
                if(recyclerWorkouts != null) {
                    binding = AddElementBinding(root as FrameLayout, frameLoading, recyclerWorkouts, progressBarLoading, 10)
                    return binding.root
                }
            }
        }
        val missingId: String = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared on each new view so an adapter from an earlier view is not kept.
        workoutsAdapter = null
        viewModel.searchResults.observe(viewLifecycleOwner, sessionsObserver)
        viewModel.workoutsByDay.observe(viewLifecycleOwner, workoutsObserver)
    }

    override fun onDestroyView() {
        viewModel.searchResults.removeObserver(sessionsObserver)
        viewModel.workoutsByDay.removeObserver(workoutsObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (binding.container as FrameLayout).visibility = FrameLayout.VISIBLE
        viewModel.loadWorkoutsCalendar(controlCalendar)
    }

    /**
     * The new Calendar uses the device default time zone, unlike controlCalendar, but holds the
     * same instant.
     */
    override fun onCalendarDateChanged(time: Long) {
        viewModel.loadWorkoutsCalendar(Calendar.getInstance().apply {
            timeInMillis = time
        })
    }

    override fun onDateSelected(date: String) {
        viewModel.searchCalendarLogsInDay(date)
    }

    override fun onWorkoutSelected(workout: CalendarLogs) {
        listener?.onWorkoutClicked(workout)
    }

    override fun onAddWorkoutClicked() {
        // The day comes from controlCalendar and the hour and minute from the current clock, while
        // seconds and milliseconds stay those of controlCalendar; for example a control time of
        // 09:00:12 on the 5th and a clock of 17:45 give 17:45:12 on the 5th, in the default time
        // zone.
        val currentControlTime = controlCalendar.timeInMillis
        val newDate = Calendar.getInstance().apply {
            timeInMillis = currentControlTime
            set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE))
        }
        listener?.onDateChanged(newDate.timeInMillis)
    }

    override fun onExerciseSelected(exercise: Exercise) {
        listener?.onExerciseClicked(exercise)
    }
}
