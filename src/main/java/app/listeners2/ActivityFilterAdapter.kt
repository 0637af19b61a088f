/*
 * Feeds a RecyclerView whose first row is a search-and-filter header and whose other rows list
 * either sports or activities from one ElementsToAddOrReplace. getItemViewType marks position 0 as
 * type 0. onCreateViewHolder turns type 0 into an ActivityFilterHolder and every other type into a
 * SelectableItemViewHolder. onBindViewHolder shifts positions down by one to skip the header.
 * countItems sizes the list from the filter control's subFilterId, while row binding picks sports
 * or activities from the constructor's filterType. Row taps are passed to the
 * TrainingFilterListener callback.
 */
package app.listeners2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OptionCardBinding2
import app.training.adapter.FilterClickListener
import com.google.android.material.textfield.TextInputEditText
import com.zalnerix.common.ui.ToolbarComponent
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.training.adapter.ActivityFilterHolder
import app.training.adapter.SelectableItemViewHolder
import app.ui.binding.ElementCardBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.listeners.TrainingFilterListener

class ActivityFilterAdapter(
    private val filterType: Int,
    elements: ElementsToAddOrReplace,
    val callback: TrainingFilterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val elementsToAddOrReplace: ElementsToAddOrReplace = elements
    /**
     * Set in onCreateViewHolder to the most recently created header holder; it is null until the
     * header row has been created.
     */
    var headerHolder: ActivityFilterHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityFilterHolder) {
            // Controls the empty-list message below; countItems leaves out the header, so zero
            // means the list chosen by subFilterId has no elements.
            val isEmpty = countItems() == 0
            val toolbar = holder.bindingView.toolbarComponent as ToolbarComponent
            toolbar.setTitle(holder.itemView.context.getString(R.string.txt_log_activity))
            toolbar.toolbarBinding.ivBack.visibility = View.GONE
            toolbar.toolbarBinding.ivClose.visibility = View.VISIBLE
            toolbar.toolbarBinding.ivClose.setOnClickListener(FilterClickListener(holder, 0))
            holder.bindingView.groupFilterExercise.visibility = View.GONE
            (holder.bindingView.btnFilterExercise as OptionCardBinding2).root.visibility = View.GONE
            (holder.bindingView.etSearchExercise as TextInputEditText).removeTextChangedListener(holder.searchWatcher)
            val filterText = holder.filterControl.filterText
            if (filterText != null) {
                (holder.bindingView.etSearchExercise as TextInputEditText).setText(filterText)
            }
            (holder.bindingView.etSearchExercise as TextInputEditText).addTextChangedListener(holder.searchWatcher)
            holder.bindingView.tvShowingExercises.text = holder.filterControl.txtSubFilter
            holder.bindingView.tvIsEmptyExerciseList.isVisible = isEmpty
        } else {
            // For item rows, filterType 13 binds sports and any other value binds activities. The
            // index is position - 1 because the header holds position 0, so position 1 shows
            // element 0.
            when (filterType) {
                13 -> {
                    (holder as SelectableItemViewHolder).apply {
                        bindSport(
                            sport = elementsToAddOrReplace.activitiesAndSports.sports[position - 1]
                        )
                        // The click lambda captures the position from this bind and looks up the
                        // element at that index when the row is tapped.
                        itemView.setOnClickListener {
                            callback.onSportSelected(elementsToAddOrReplace.activitiesAndSports.sports[position - 1])
                        }
                    }
                }
                else -> {
                    (holder as SelectableItemViewHolder).apply {
                        bindActivity(
                            elementsToAddOrReplace.activitiesAndSports.activities[position - 1]
                        )
                        itemView.setOnClickListener {
                            callback.onActivitySelected(elementsToAddOrReplace.activitiesAndSports.activities[position - 1])
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ActivityFilterHolder(
                AddOrReplaceExerciseHeaderBinding.inflate(inflater, parent),
                delegate = callback,
                fragment = null,
                elementsToAddOrReplace.filterExerciseControl,
                0
            ).also {
                headerHolder = it
            }
        } else {
            SelectableItemViewHolder(
                ElementCardBinding.inflate(inflater, parent),
                mode = 1,
                delegate = callback,
                elementsSelected = elementsToAddOrReplace.elementsSelectedToAddOrReplace
            )
        }
    }

    fun countItems(): Int {
        // A subFilterId of 13 counts the sports list; every other id counts activities.
        return if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
            elementsToAddOrReplace.activitiesAndSports.sports.size
        } else {
            elementsToAddOrReplace.activitiesAndSports.activities.size
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header: three sports give four rows, and an empty list still gives
        // one row, so the header and its empty message still show.
        return countItems() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is type 0, and onCreateViewHolder relies on this to choose the holder
        // class.
        return if (position == 0) 0 else 1
    }
}
