/*
 * Fills the set editor's header row from one exercise. bind is the full entry point: it calls
 * bindInfo for the fixed fields, then replaces the execution text when the executions list has the
 * exercise's id. It also shows the historical label only when past series exist. bindInfo can run
 * alone, and then leaves those two views untouched.
 */
package app.training.series

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.loadImage
import app.ui.binding2.WorkoutDetailsHeaderBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import training.listeners.SerieListener

/**
 * Header row of the set editor: toolbar title and back, exercise name, its video or pictures,
 * the machine it is done on and its execution type. The adapters set the edit and historical
 * buttons themselves.
 */
class SerieInfoHolder(
    val binding: WorkoutDetailsHeaderBinding,
    val isEditable: Boolean = false,
    val isSelectable: Boolean = false
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(
        title: String,
        exercise: Exercise,
        actions: SerieListener,
        isLocked: Boolean,
        date: String?,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings,
        series: Array<HistoricalSession>,
        executions: Array<Execution>
    ) {
        // This call must come before the lookup: bindInfo writes exercise.execution into
        // tvExecutionType, so running it second would undo a matched name.
        bindInfo(title, exercise, actions, isLocked, date, timeZoneData, regionalConfig)
        // The exercise's execution type by id; its own execution text when the list lacks it.
        executions.firstOrNull { it.id == exercise.idExecutionExercise }?.let {
            binding.tvExecutionType.text = it.name
        }
        // Zero series hides the historical label; any entry shows it.
        binding.tvHistorical.visibility = if (series.isEmpty()) View.GONE else View.VISIBLE
    }

    fun bindInfo(
        title: String,
        exercise: Exercise,
        actions: SerieListener,
        isLocked: Boolean,
        date: String?,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings
    ) {
        binding.titleToolbar.text = title
        // The listener is set anew on each bind, so a recycled holder calls back the latest
        // actions.
        binding.ivBack.setOnClickListener { actions.onSerieCancelled() }
        binding.tvWorkoutDetailsTitle.text = exercise.exercise
        binding.tvExecutionType.text = exercise.execution
        binding.playerComponent.setupVideo(exercise.urlExerciseVideo, exercise.urlExerciseVideoAlternative)
        binding.playerComponent.loadImage(exercise.urlExercise, exercise.urlExerciseImageAlternative)
        // Only the first machine is shown. An empty list hides the machine item, and its name and
        // icon keep whatever they last held.
        val machine = exercise.roomMachineInfo.firstOrNull()
        binding.itemMachineInfo.visibility = if (machine == null) View.GONE else View.VISIBLE
        machine?.let {
            binding.tvMachineName.text = it.machineName
            binding.ivMachineIcon.loadImage(it.urlMachine)
        }
    }

    companion object {
        const val STABILITY = 0
        const val DEFAULT_VALUE = 0
    }
}
