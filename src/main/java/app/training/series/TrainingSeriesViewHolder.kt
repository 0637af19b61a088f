/*
 * Lays out one series card according to an activity type code. setHeaderText picks the card label,
 * and showSeriesForType clears the side container and adds one editor for each parameter type in a
 * fixed list. Each editor is a SerieEditModel that shares the same BraroVia, regional settings,
 * time zone, listener and fragment manager, and binds itself into sideContainer. Codes 5 and 7 use
 * the weight list, 6 the distance list, 13 the duration list, and all other codes a single
 * duration entry.
 */
package app.training.series

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.brarovia.ExerciseParameterType
import app.brarovia.SerieEditModel
import app.ui.binding.ElementCardBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import training.listeners.SerieListener

class TrainingSeriesViewHolder(
    val binding: ElementCardBinding,
    private val fragmentManager: FragmentManager?,
    val isEditable: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * List order sets the order in which editors are added to the container, so reordering here
     * reorders the card.
     */
    private val weightTypes: List<ExerciseParameterType> = listOf(
        ExerciseParameterType.REPETITIONS,
        ExerciseParameterType.WEIGHT,
        ExerciseParameterType.LOAD,
        ExerciseParameterType.EXECUTION_TIME,
        ExerciseParameterType.REST_TIME
    )

    private val distanceTypes: List<ExerciseParameterType> = listOf(
        ExerciseParameterType.REPETITIONS,
        ExerciseParameterType.DISTANCE,
        ExerciseParameterType.EXECUTION_TIME,
        ExerciseParameterType.REST_TIME
    )

    private val durationTypes: List<ExerciseParameterType> = listOf(
        ExerciseParameterType.DURATION,
        ExerciseParameterType.DISTANCE
    )

    private val defaultTypes: List<ExerciseParameterType> =
        listOf(ExerciseParameterType.DURATION)

    /**
     * hasInitialPostReps is handed to each editor as its editable flag; every type in the list
     * gets its own SerieEditModel bound into the same container.
     */
    private fun addSerieViews(
        serieTypes: List<ExerciseParameterType>,
        serieInfo: BraroVia,
        hasInitialPostReps: Boolean,
        configurationDataSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        listener: SerieListener
    ) {
        serieTypes.forEach { type ->
            SerieEditModel(
                braroVia = serieInfo,
                editable = hasInitialPostReps,
                regionalConfig = configurationDataSettings,
                timeZone = timeZoneData,
                type = type,
                listener = listener,
                fragment = fragmentManager
            ).bindView(binding.root.context, binding.sideContainer)
        }
    }

    fun setHeaderText(activityType: Int, index: Int) {
        // The range is inclusive, so 5, 6 and 7 all get the numbered label; for example, type 6
        // with index 3 formats txt_serie_count with 3. Code 13 gets the sport label, and anything
        // else gets the activity label.
        if (activityType in 5..7) {
            (binding.labelView as TextView).text = itemView.context.getString(R.string.txt_serie_count, index)
        } else {
            if (activityType == 13) {
                (binding.labelView as TextView).text = itemView.context.getString(R.string.txt_sport)
            } else {
                (binding.labelView as TextView).text = itemView.context.getString(R.string.txt_activity)
            }
        }
    }

    /**
     * Views are removed first so that rebinding a recycled holder does not append editors after
     * the old ones; the cast requires sideContainer to be a LinearLayout.
     */
    fun showSeriesForType(
        activityType: Int,
        serieInfo: BraroVia,
        isPost: Boolean,
        configurationDataSettings: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        listener: SerieListener
    ) {
        (binding.sideContainer as LinearLayout).removeAllViews()
        when (activityType) {
            5, 7 -> {
                // isPost becomes the editors' editable flag here and in every other branch.
                addSerieViews(
                    weightTypes,
                    serieInfo,
                    isPost,
                    configurationDataSettings,
                    timeZoneData,
                    listener
                )
            }

            6 -> {
                addSerieViews(
                    distanceTypes,
                    serieInfo,
                    isPost,
                    configurationDataSettings,
                    timeZoneData,
                    listener
                )
            }

            // Code 13 shows duration then distance; the else branch below shows duration alone.
            13 -> {
                addSerieViews(
                    durationTypes,
                    serieInfo,
                    isPost,
                    configurationDataSettings,
                    timeZoneData,
                    listener
                )
            }

            else -> {
                addSerieViews(
                    defaultTypes,
                    serieInfo,
                    isPost,
                    configurationDataSettings,
                    timeZoneData,
                    listener
                )
            }
        }
    }

    companion object {

        const val DEFAULT_TYPE = 0

    }
}
