/*
 * Callbacks reporting that an exercise was selected, cancelled or removed.
 */
package training.listeners

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseListener {
    fun onExerciseSelected(exercise: Exercise)
    fun onExerciseCancelled()
    fun onExerciseRemoved()
}
