/*
 * Binds the footer of an exercise. The constructor fills the observer text field once, and
 * bindExercise sets the description text and either shows the muscle-group block with a layered
 * image or hides it. The debounceTimer field is shared with SearchTextWatcher, which cancels and
 * replaces it as the user types, so a new edit drops the previously scheduled task.
 */
package app.training.series

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.training.navargs.MuscleGroupFragment
import app.ui.binding2.WorkoutDetailsFooterBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.Exercise
import java.util.Timer

class ExerciseViewHolder @JvmOverloads constructor(
    braroViaObserverText: String,
    val binding: WorkoutDetailsFooterBinding,
    val isSelectable: Boolean = false
) : RecyclerView.ViewHolder(binding.rootView) {


    /**
     * Stays null until the first edit; SearchTextWatcher owns its replacement and cancellation.
     */
    var debounceTimer: Timer? = null

    init {
        binding.etBraroViaObserver.setText(braroViaObserverText)
    }

    companion object {
        const val VIEW_TYPE_EXERCISE = 0
    }

    fun bindExercise(exercise: Exercise) {
        // The description is used only when it is non-empty and not exactly "."; null, "" and "."
        // all fall back to the no-description string.
        binding.tvDescriptionMuscle.text = if (!exercise.exerciseDescription.isNullOrEmpty()
            && exercise.exerciseDescription != "."
        ) {
            exercise.exerciseDescription
                ?: itemView.context.getString(R.string.txt_not_description_exercise)
        } else {
            itemView.context.getString(R.string.txt_not_description_exercise)
        }

        // Only ids above zero show the muscle block; 0 or a negative id hides all three views.
        if (exercise.idGroupMuscle > 0) {
            binding.lyInfoGroupMuscle.visibility = View.VISIBLE
            binding.ivGroupMuscle.visibility = View.VISIBLE
            binding.tvGroupMuscleHeader.visibility = View.VISIBLE
            binding.tvGroupMuscleLabelTitle.text = exercise.groupMuscleSet
            binding.tvGroupMuscle.text = exercise.groupMuscle
            // Two layers: the base image is drawn first and the muscle image on top. An id missing
            // from muscleImages falls back to the base image, so both layers are then the same.
            val lLayer = LayerDrawable(
                arrayOf(
                    ContextCompat.getDrawable(itemView.context, R.drawable.img_todos),
                    ContextCompat.getDrawable(
                        itemView.context,
                        MuscleGroupFragment.muscleImages[exercise.idGroupMuscle]
                            ?: R.drawable.img_todos
                    )
                )
            )
            binding.ivGroupMuscle.setImageDrawable(lLayer)
        } else {
            binding.lyInfoGroupMuscle.visibility = View.GONE
            binding.ivGroupMuscle.visibility = View.GONE
            binding.tvGroupMuscleHeader.visibility = View.GONE
        }
    }
}
