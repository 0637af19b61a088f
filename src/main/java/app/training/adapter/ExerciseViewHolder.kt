/*
 * Binds an Exercise into an option card in two passes. First, the card's inner ExerciseItemBinding
 * content gets the colour strip, type label, name, image, details text and show-details action.
 * Then the outer card's photo and icon views are set according to the row position. The second
 * pass first resets the photo to GONE and the icon to VISIBLE, so a recycled card does not keep
 * the previous row's visibility before the position branch adjusts it. Contexts for colours come
 * from the card's constraint layout root.
 */
package app.training.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExerciseItemBinding
import app.binding2.FormItemBinding
import app.binding2.OptionCardBinding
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

class ExerciseViewHolder(
    val binding: OptionCardBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val compact: Boolean
) : RecyclerView.ViewHolder(binding.asConstraintLayout()) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bindExercise(
        exercise: Exercise,
        listener: ExerciseListener,
        position: Int
    ) {
        // Inside this block, unqualified names resolve on the content binding, while
        // binding.asConstraintLayout() still reaches the outer card.
        with(binding.content as ExerciseItemBinding) {

            // isNotEmpty is checked before trimming, so only an empty string takes the gray_2
            // fallback.
            this.colorLayout.setBackgroundColor(
                if (exercise.colorExecution.isNotEmpty())
                    UiUtils.parseColorSafely(exercise.colorExecution.trim())
                else
                    ContextCompat.getColor(binding.asConstraintLayout().context, R.color.gray_2)
            )
            // Ids 5 to 7 show the execution text, 13 the sport label, and every other id, for
            // example 2, the sport-centre classes label.
            this.infoText.text = when (exercise.idTypeWorkout) {
                in 5..7 -> exercise.execution
                13 -> itemView.context.getString(R.string.txt_sport)
                else -> itemView.context.getString(R.string.txt_sport_center_classes)
            }
            typeTitleText.text = exercise.exercise
            // Elvis chain: the secondary alternative URL is loaded cropped, otherwise the
            // alternative URL round, otherwise urlExercise round.
            exercise.urlExerciseImageSecondaryAlternative?.let { urlSecondaryAlt ->
                (this.previewImage as ImageView).loadCroppedImage(urlSecondaryAlt)
            } ?: exercise.urlExerciseImageAlternative?.let { urlExerciseImageAlternative ->
                (this.previewImage as ImageView).loadRoundImage(urlExerciseImageAlternative)
            } ?: run {
                (this.previewImage as ImageView).loadRoundImage(exercise.urlExercise)
            }
            binding.asConstraintLayout().context.let {
                val detailsExercise = ExerciseDialogs.buildExerciseDetails(
                    context = it,
                    exercise = exercise,
                    regionalConfig = regionalConfig
                )
                // INVISIBLE keeps the title's layout space; the text is only replaced when details
                // exist.
                if (detailsExercise.isEmpty()) this.titleText.visibility = View.INVISIBLE
                else {
                    this.titleText.visibility = View.VISIBLE
                    this.titleText.text = detailsExercise
                }
            }
            // Add action
            ((showDetailsItem as FormItemBinding).linearLayout as TextView).text = itemView.context.getString(R.string.txt_show_details)
            (showDetailsItem as FormItemBinding).secondaryView.setOnClickListener {
                // The exercise is captured per bind, so the listener always reports the exercise
                // currently shown.
                listener.onExerciseSelected(exercise)
            }
            ((showDetailsItem as FormItemBinding).secondaryView as MaterialCardView).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.asConstraintLayout().context,
                        R.color.background_item_light_gray
                    )
                )
            )
            ((actionItem as BookingFavoritesBinding).messageView as MaterialCardView).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.asConstraintLayout().context,
                        R.color.background_item_light_gray
                    )
                )
            )
        }
        // From here, names resolve on the outer OptionCardBinding.
        with(binding) {
            // These defaults apply to every position the branch below leaves alone, such as 2 or
            // 4.
            ivCenterPhotoOption.visibility = View.GONE
            ivCenterIconOption.visibility = View.VISIBLE
            when (position) {
                0 -> throw NullPointerException()
                1 -> {
                    // For position 1, the photo view shows the circuit label, with circuitLaps
                    // formatted into txt_circuit_label; 3 laps become "3" in that string.
                    ivCenterPhotoOption.visibility = View.VISIBLE
                    (ivCenterPhotoOption as TextView).text = itemView.context.getString(R.string.txt_circuit_label, exercise.circuitLaps.toString())
                }
                2 -> {}
                3 -> {
                    // For position 3, the icon is hidden as well, so neither the photo nor the
                    // icon is shown.
                    ivCenterIconOption.visibility = View.GONE
                }
            }
        }
    }

}
