package app.training.adapter

import android.view.View
import app.dialog.SingleSelectorDialogFragment

/**
 * Clicks of the add/replace list header. kind 0: the toolbar's back button, which leaves the
 * screen through the delegate. kind 1: the sub-filter card, which opens a selector with the
 * activity types (activity filter) or the muscle groups (exercise filters).
 */
internal class FilterClickListener(
    private val holder: ActivityFilterHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.delegate.onFilterCleared()
            else -> {
                val context = holder.itemView.context
                val dialog: SingleSelectorDialogFragment
                if (holder.filterControl.filterType == 0) {
                    dialog = SingleSelectorDialogFragment.newInstance(
                        ArrayList(ActivityType.values().map { context.getString(it.labelRes) })
                    )
                    dialog.listener = ActivityFilterListener(
                        holder, dialog, holder.bindingView.tvShowingExercises, holder.delegate
                    )
                } else {
                    dialog = SingleSelectorDialogFragment.newInstance(
                        ArrayList(holder.groupMuscleList.map { context.getString(it.labelRes) })
                    )
                    dialog.listener = MuscleFilterListener(
                        holder, holder.bindingView.tvShowingExercises, holder.delegate, dialog
                    )
                }
                dialog.title = context.getString(com.proyecto.fitnessone.R.string.btn_txt_filter_by)
                // A header built without a fragment manager cannot show the selector.
                holder.fragment?.let { dialog.show(it, "TAG_SINGLE_SELECTOR_FILTER") }
            }
        }
    }
}
