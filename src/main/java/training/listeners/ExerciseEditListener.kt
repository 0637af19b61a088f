/*
 * Adds callbacks to ExerciseListener's for moving, replacing, updating and deleting exercises, and
 * for an emptied list.
 */
package training.listeners

import com.zalnerix.common.entities.api.training.Exercise

interface ExerciseEditListener : ExerciseListener {
    fun onExerciseMoved(exercise: Exercise)
    fun onExerciseReplaced(exercise: Exercise)
    fun onExerciseUpdated(exercise: Exercise)
    fun onExerciseDeleted(exercise: Exercise)
    fun onExercisesEmpty()
}
