/*
 * Fills one exercise row from an Exercise: a colour strip, a workout-type label, the exercise
 * name, an image, a details line and a show-details action that reports the exercise to an
 * ExerciseListener. bindExercise rewrites every view it touches and replaces the click listener,
 * so it must run on each bind for a recycled row to show the current exercise. The regional
 * configuration is kept only to pass into ExerciseDialogs.buildExerciseDetails.
 */
package app.training.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExerciseItemBinding
import app.binding2.FormItemBinding
import app.binding2.BookingFavoritesBinding
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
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
) : RecyclerView.ViewHolder(binding.a()) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bindExercise(exercise: Exercise, listener: ExerciseListener) {
        with(binding) {
            // The emptiness check runs on the untrimmed string and the trim happens after, so "
            // #FF0000 " reaches parseColorSafely as "#FF0000". A blank value falls back to the
            // gray_2 resource.
            this.colorLayout.setBackgroundColor(
                if (exercise.colorExecution.length > 0)
                    UiUtils.parseColorSafely(exercise.colorExecution.trim())
                else
                    ContextCompat.getColor(rootView.context, R.color.gray_2)
            )
            // Type ids 5, 6 and 7 show the exercise's own execution text, 13 shows the sport
            // label, and any other id, such as 4 or 14, shows the sport-centre classes label.
            this.infoText.text = when (exercise.idTypeWorkout) {
                in 5..7 -> exercise.execution
                13 -> itemView.context.getString(R.string.txt_sport)
                else -> itemView.context.getString(R.string.txt_sport_center_classes)
            }
            typeTitleText.text = exercise.exercise
            // Image precedence: the secondary alternative URL is loaded cropped, otherwise the
            // alternative URL round, otherwise urlExercise round.
            if (exercise.urlExerciseImageSecondaryAlternative != null) {
                (this.previewImage as ImageView).loadCroppedImage(exercise.urlExerciseImageSecondaryAlternative)
            } else {
                val urlExerciseImageAlternative = exercise.urlExerciseImageAlternative
                if (urlExerciseImageAlternative != null) {
                    (this.previewImage as ImageView).loadRoundImage(urlExerciseImageAlternative)
                } else {
                    (this.previewImage as ImageView).loadRoundImage(exercise.urlExercise)
                }
            }
            rootView.context.let {
                val detailsExercise = ExerciseDialogs.buildExerciseDetails(
                    context = it,
                    exercise = exercise,
                    regionalConfig = regionalConfig
                )
                // INVISIBLE rather than GONE keeps the title's space in the layout when there are
                // no details.
                if (detailsExercise.isEmpty()) titleText.visibility = View.INVISIBLE
                else { titleText.text = detailsExercise; titleText.visibility = View.VISIBLE }
            }
            // Add action
            ((showDetailsItem as FormItemBinding).linearLayout as TextView).text = itemView.context.getString(R.string.txt_show_details)
            (showDetailsItem as FormItemBinding).secondaryView.setOnClickListener {
                // The lambda captures the exercise bound here, and each bind replaces the
                // listener, so a recycled row reports its latest exercise.
                listener.onExerciseSelected(exercise)
            }
            ((showDetailsItem as FormItemBinding).secondaryView as MaterialCardView).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.background_item_light_gray
                    )
                )
            )
            ((actionItem as BookingFavoritesBinding).messageView as MaterialCardView).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.background_item_light_gray
                    )
                )
            )
        }
    }

}
