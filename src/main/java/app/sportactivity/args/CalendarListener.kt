/*
 * Callbacks a calendar screen uses to report an exercise tap, a workout tap and a new date in
 * milliseconds.
 */
package app.sportactivity.args

import com.zalnerix.common.entities.api.training.Exercise
import ui.exercise.CalendarLogs

interface CalendarListener {
    fun onExerciseClicked(exercise: Exercise)
    fun onWorkoutClicked(workout: CalendarLogs)
    fun onDateChanged(time: Long)
}
