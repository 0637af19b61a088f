package app.training.adapter

import android.view.View
import com.zalnerix.common.entities.api.training.Exercise
import training.listeners.ExerciseEditListener
import ui.exercise.ExerciseDialogs

/**
 * Opens the actions menu (replace, delete) of one exercise row of the workout list.
 */
class ExerciseDetailClickListener(
    private val actions: ExerciseEditListener,
    private val exercise: Exercise,
    private val position: Int,
    private val canEdit: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        ExerciseDialogs.showExerciseMenu(v, actions, exercise, position, canEdit)
    }
}
