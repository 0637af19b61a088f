/*
 * Drives a RecyclerView that edits one exercise's series: a header, the series rows, an add-series
 * row for series workouts, and an exercise footer last. getItemCount and getItemViewType must
 * agree on that layout, because onCreateViewHolder turns types 1 to 4 into holders and
 * onBindViewHolder then picks its work from the holder's class, not from the type. Series rows
 * read memberWorkoutDetails[position - 1], so the header's offset is part of every index. Both the
 * add row's button and a tap on a series row call actions.onSerieRemoved.
 */
package app.obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import app.training.series.BraroViaViewHolder
import app.training.series.ExerciseViewHolder
import app.training.series.SerieInfoHolder
import app.training.series.TrainingSeriesViewHolder
import ui.exercise.ExerciseDialogs
import app.ui.binding.ElementCardBinding
import app.ui.binding2.WorkoutDetailsFooterBinding
import app.ui.binding2.WorkoutDetailsHeaderBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.BraroViaData
import training.listeners.SerieListener

/**
 * Lists a header row, an optional add-series button, then one row per entry of
 * memberWorkoutDetails, and a trailing exercise footer whenever braroViaData is non-null.
 */
class BraroViaAdapter(
    private val title: String,
    private val braroViaData: BraroViaData?,
    private val exercise: Exercise,
    private val actions: SerieListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to the header's holder each time one is created for view type 1 and null before that, so
     * outside code reading it must allow for null.
     */
    var headerHolder: SerieInfoHolder? = null

    override fun getItemCount(): Int {
        // Example: a series workout with 3 details gives 1 + 1 + (3 + 1) = 6 rows; a non-series
        // workout with null braroViaData gives only 1, the header.
        return 1 + (if (!ExerciseDialogs.isNotSeriesWorkout(exercise)) 1 else 0) + (braroViaData?.memberWorkoutDetails?.size?.plus(1) ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            // The footer test runs before the add-row test, so in a two-row list (series workout,
            // null braroViaData) position 1 becomes the footer. For a non-series workout, -1
            // matches no position and type 3 never occurs.
            itemCount - 1 -> 2
            (if (!ExerciseDialogs.isNotSeriesWorkout(exercise)) itemCount - 2 else -1) -> 3
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SerieInfoHolder -> holder.bindInfo(title, exercise, actions, false, "", timeZoneData, regionalConfig)
            is ExerciseViewHolder -> {
                holder.bindExercise(exercise)
                // Opens the second tab and hides the first tab with INVISIBLE rather than GONE, so
                // that tab still takes its space in the strip.
                holder.binding.apply {
                    lyTabDescription.visibility = View.GONE
                    lyGroupMucle.visibility = View.VISIBLE
                    tabLayoutTabsFragment.selectTab(tabLayoutTabsFragment.getTabAt(1), true)
                    tabLayoutTabsFragment.getTabAt(0)?.view?.visibility = View.INVISIBLE
                    groupTabObservationDisable.visibility = View.VISIBLE
                }
            }
            is BraroViaViewHolder -> holder.binding.apply {
                (titleView as TextView).text = holder.itemView.context.getString(R.string.btn_txt_add_series)
                (actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                )
                (actionView as FloatingActionButton).setOnClickListener { actions.onSerieRemoved() }
            }
            is TrainingSeriesViewHolder -> braroViaData?.run {
                val typeExercise = exercise.idTypeWorkout
                // With the header at 0, rows 1 to n map to details 0 to n-1. The add row and the
                // footer never reach here because they get other holders.
                val serie = memberWorkoutDetails[position - 1]

                holder.setHeaderText(typeExercise, position)
                val activeColor = ContextCompat.getColor(holder.binding.root.context, R.color.gray_edit_parameters_active)
                holder.binding.image.imageTintList = ColorStateList.valueOf(activeColor)
                (holder.binding.titleText as TextView).setTextColor(activeColor)
                (holder.binding.contentView as LinearLayout).setOnClickListener { actions.onSerieRemoved() }
                holder.showSeriesForType(typeExercise, serie, false, regionalConfig, timeZoneData, actions)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // Stored in headerHolder before it is returned, so the !! reads a field that was
                // just assigned.
                headerHolder = SerieInfoHolder(WorkoutDetailsHeaderBinding.inflate(inflater, parent))
                headerHolder!!
            }
            // The footer gets the series observation, or an empty string when braroViaData is
            // null.
            2 -> ExerciseViewHolder(braroViaData?.observation ?: "", WorkoutDetailsFooterBinding.inflate(inflater, parent))
            // Type 3 needs at least three rows in a series workout, and that happens only when
            // braroViaData is non-null, so this assertion holds for every type the adapter
            // produces.
            3 -> BraroViaViewHolder(braroViaData!!, AddElementBinding.inflate(inflater, parent))
            else -> TrainingSeriesViewHolder(
                ElementCardBinding.bind(inflater.inflate(R.layout.itemview_edit_serie, parent, false)),
                null,
                false
            )
        }
    }
}
