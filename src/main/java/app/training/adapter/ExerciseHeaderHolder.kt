/*
 * Fills the workout list header from a HeaderWorkout: the subtitle becomes the toolbar title, the
 * title goes into a text view that is made visible, and the goal image is loaded with Glide. The
 * toolbar back button reports to the ExerciseListener through ButtonClickListener with code 6.
 */
package app.training.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseListHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.ui.ToolbarComponent
import app.obsalin.ui.ButtonClickListener
import training.listeners.ExerciseListener

/**
 * This holder binds the workout header and the action executed when the toolbar button is clicked
 */
internal class ExerciseHeaderHolder(
    private val binding: ExerciseListHeaderBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    fun bind(headerWorkout: HeaderWorkout, actions: ExerciseListener) {
        (binding.toolbar as ToolbarComponent).apply {
            toolbarBinding.ivBack.setOnClickListener(
                ButtonClickListener(actions, 6)
            )
            setTitle(headerWorkout.subtitle)
        }
        (binding.title as TextView).apply {
            text = headerWorkout.title
            // Made visible on every bind, whatever the title holds.
            isVisible = true
        }
        (binding.imageWorkout as AppCompatImageView).apply {
            // The background URL loads as a thumbnail that is shown until the main image arrives;
            // DiskCacheStrategy.ALL caches both the source data and the resized result.
            Glide.with(this).load(headerWorkout.urlImageGoal)
                .thumbnail(Glide.with(this).load(headerWorkout.urlImageGoalBackground))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        }
    }
}
