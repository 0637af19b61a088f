package app.training.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExerciseItemBinding
import app.format.UiUtils
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import training.listeners.ExerciseListener
import ui.exercise.ExerciseDialogs

class ExerciseCompactViewHolder(
    val binding: ExerciseItemBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val compact: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Same content as ExerciseViewHolder.bindExercise, without the position-dependent label and
     * circuit text.
     */
    fun bindExercise(exercise: Exercise, listener: ExerciseListener) {
        with(binding) {
            // A non-empty colorExecution is trimmed before parsing, so surrounding spaces are
            // ignored; an empty value uses gray_2.
            this.colorLayout.setBackgroundColor(
                if (exercise.colorExecution.length > 0)
                    UiUtils.parseColorSafely(exercise.colorExecution.trim())
                else
                    ContextCompat.getColor(root.context, R.color.gray_2)
            )
            // Types 5 to 7 show the execution text; 13 and every other type show a fixed label
            // instead.
            this.infoText.text = when (exercise.idTypeWorkout) {
                in 5..7 -> exercise.execution
                13 -> itemView.context.getString(R.string.txt_sport)
                else -> itemView.context.getString(R.string.txt_sport_center_classes)
            }
            titleText.text = exercise.exercise
            // The secondary alternative wins and is drawn cropped; otherwise the alternative or
            // urlExercise is drawn round.
            if (exercise.urlExerciseImageSecondaryAlternative != null) {
                this.previewShape.loadCroppedImage(exercise.urlExerciseImageSecondaryAlternative)
            } else {
                val urlExerciseImageAlternative = exercise.urlExerciseImageAlternative
                if (urlExerciseImageAlternative != null) {
                    this.previewShape.loadRoundImage(urlExerciseImageAlternative)
                } else {
                    this.previewShape.loadRoundImage(exercise.urlExercise)
                }
            }
            root.context.let {
                val detailsExercise = ExerciseDialogs.buildExerciseDetails(
                    context = it,
                    exercise = exercise,
                    regionalConfig = regionalConfig
                )
                // INVISIBLE keeps the row height steady but leaves earlier text set, so a recycled
                // row may need detailsText made visible again.
                if (detailsExercise.isEmpty()) detailsText.visibility = View.INVISIBLE
                else detailsText.text = detailsExercise
            }
            // Add action
            actionItem.secondaryView.text = itemView.context.getString(R.string.txt_show_details)
            actionItem.primaryView.setOnClickListener {
                listener.onExercisePreviewSelected(exercise)
            }
            actionItem.primaryView.setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        R.color.background_item_light_gray
                    )
                )
            )
            showDetailsItem.messageView.setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        R.color.background_item_light_gray
                    )
                )
            )
        }
    }

}
