/*
 * Lays out the add/replace list as one header, then the activities, then the sports that the
 * current sub-filter lets through. Both counts are read from elements on every call, so a
 * sub-filter change shows only after the adapter is notified. The header holder is exposed through
 * filterHolder.
 */
package app.exercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.training.adapter.ActivityFilterHolder
import app.training.adapter.SelectableItemViewHolder
import app.ui.binding.ElementCardBinding
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.listeners.TrainingFilterListener

/**
 * The add/replace screen's list of activities and sports: the filter header at position 0, then
 * the activities (sub-filter other than 13) and the sports (sub-filter 13 or -1, all of them).
 * mode 0 adds, 1 replaces (one element only).
 */
class SportsActivityAdapter(
    private val mode: Int,
    val elements: ElementsToAddOrReplace,
    private val fragmentManager: FragmentManager?,
    private val listener: TrainingFilterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The last header holder created. It is replaced each time RecyclerView makes a new header and
     * is null before the first one.
     */
    @JvmField var filterHolder: ActivityFilterHolder? = null

    private val subFilterId: Int
        get() = elements.filterExerciseControl.subFilterId

    /**
     * Sub-filter 13 hides the activities; -1 and any other value show all of them.
     */
    private fun activityCount(): Int =
        if (subFilterId == 13) 0 else elements.activitiesAndSports.activities.size

    /**
     * Sports appear only under 13 or -1, so any other value shows activities alone.
     */
    private fun sportCount(): Int =
        if (subFilterId == 13 || subFilterId == -1) elements.activitiesAndSports.sports.size else 0

    fun isNothingToShow(): Boolean = activityCount() + sportCount() == 0

    /**
     * The extra 1 is the header, so the count is never below 1, and the header stays even when
     * isNothingToShow is true.
     */
    override fun getItemCount(): Int = activityCount() + sportCount() + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ActivityFilterHolder(
                AddOrReplaceExerciseHeaderBinding.inflate(inflater, parent),
                listener,
                fragmentManager,
                elements.filterExerciseControl,
                mode
            ).also { filterHolder = it }
        } else {
            SelectableItemViewHolder(
                ElementCardBinding.inflate(inflater, parent),
                mode,
                listener,
                elements.elementsSelectedToAddOrReplace
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActivityFilterHolder -> holder.bind(false)
            is SelectableItemViewHolder -> {
                // Activities take rows 1 to activityCount and sports follow them. With 3
                // activities and 2 sports under -1, position 4 gives index 3, which is not below
                // 3, so the row shows sports[0].
                val index = position - 1
                if (index < activityCount()) {
                    holder.bindActivity(elements.activitiesAndSports.activities[index])
                } else {
                    holder.bindSport(elements.activitiesAndSports.sports[index - activityCount()])
                }
            }
        }
    }
}
