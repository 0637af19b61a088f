/*
 * Callbacks from the workout calendar for chosen sessions or exercises, the add button and date
 * changes.
 */
package app.listeners2

import com.zalnerix.common.entities.api.training.Exercise
import ui.exercise.CalendarLogs

interface WorkoutListener : DateSelectionListener
{

	fun onExerciseSelected(exercise: Exercise)

	fun onAddWorkoutClicked()

	fun onWorkoutSelected(calendarLog: CalendarLogs)

	fun onCalendarDateChanged(timeInMillis: Long)

}
