package ui.exercise

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import training.listeners.ExerciseEditListener

/**
 * Options of one exercise's popup menu: replace opens the replace screen and delete asks for
 * confirmation. When the exercise can't be edited (completed false, the options shown grey) either
 * option shows the not-editable notice instead.
 */
class ExerciseMenuClickListener(
    private val listener: ExerciseEditListener,
    private val exercise: Exercise,
    private val completed: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_replace_exercise -> if (completed) listener.onExerciseMoved(exercise) else listener.onExercisesEmpty()
            R.id.btn_delete_exercise -> if (completed) listener.onExerciseDeleted(exercise) else listener.onExercisesEmpty()
            else -> return false
        }
        return true
    }
}
