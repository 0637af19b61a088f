package app.listeners2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.training.adapter.ActivityFilterHolder
import app.training.adapter.SelectableItemViewHolder
import app.ui.binding.ElementCardBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.listeners.TrainingFilterListener

/**
 * Position 0 is always the header holder; data rows follow, so item i of the list sits at position
 * i + 1.
 */
class ActivityFilterAdapter(
    private val filterType: Int,
    elements: ElementsToAddOrReplace,
    private val callback: TrainingFilterListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val elementsToAddOrReplace: ElementsToAddOrReplace = elements
    var headerHolder: ActivityFilterHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActivityFilterHolder) {
            val isEmpty = countItems() == 0
            val toolbar = holder.binding.toolbar
            toolbar.setTitle(holder.itemView.context.getString(R.string.txt_log_activity))
            toolbar.toolbarBinding.backButton.visibility = View.GONE
            toolbar.toolbarBinding.closeButton.visibility = View.VISIBLE
            toolbar.toolbarBinding.closeButton.setOnClickListener { holder.onCloseClicked() }
            holder.binding.headerAction.visibility = View.GONE
            holder.binding.infoBanner.root.visibility = View.GONE
            // The watcher is detached before restoring saved filter text so setText does not fire
            // a search again.
            holder.binding.searchInput.removeTextChangedListener(holder.searchWatcher)
            val filterText = holder.filterControl.filterText
            if (filterText != null) {
                holder.binding.searchInput.setText(filterText)
            }
            holder.binding.searchInput.addTextChangedListener(holder.searchWatcher)
            holder.binding.subFilterText.text = holder.filterControl.txtSubFilter
            holder.updateEmptyState(isEmpty)
        } else {
            when (filterType) {
                // Type 13 shows sports, any other type shows activities; indices are shifted by
                // one for the header.
                13 -> {
                    (holder as SelectableItemViewHolder).apply {
                        bindSport(
                            elemSport = elementsToAddOrReplace.activitiesAndSports.sports[position - 1]
                        )
                        itemView.setOnClickListener {
                            // Reports the list index, not the adapter position.
                            callback?.onSportSelected(position - 1)
                        }
                    }
                }
                else -> {
                    (holder as SelectableItemViewHolder).apply {
                        bindActivity(
                            elementsToAddOrReplace.activitiesAndSports.activities[position - 1]
                        )
                        itemView.setOnClickListener {
                            callback?.onActivitySelected(position - 1)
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
                callback = callback,
                ext = null,
                elementsToAddOrReplace.filterExerciseControl,
                0
            ).also {
                // Keeps a reference to the most recently created header holder for outside access.
                headerHolder = it
            }
        } else {
            SelectableItemViewHolder(
                ElementCardBinding.inflate(inflater, parent),
                elementType = 1,
                callback = callback,
                list = elementsToAddOrReplace.elementsSelectedToAddOrReplace
            )
        }
    }

    fun countItems(): Int {
        // Count is chosen by the sub-filter id, while binding uses filterType; both must agree on
        // 13 or indexing goes out of range.
        return if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
            elementsToAddOrReplace.activitiesAndSports.sports.size
        } else {
            elementsToAddOrReplace.activitiesAndSports.activities.size
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still shows one row.
        return countItems() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
}
