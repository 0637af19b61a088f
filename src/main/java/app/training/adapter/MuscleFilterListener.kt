/*
 * Handles a pick in the muscle sub-filter dialog: the chosen group's code and label go into the
 * holder's filterControl, the label is shown, the listener gets the current type, the code and the
 * search text, and the dialog closes.
 */
package app.training.adapter

import android.widget.TextView
import app.dialog.SingleSelectorDialogFragment
import com.google.android.material.textfield.TextInputEditText
import training.listeners.TrainingFilterListener

internal class MuscleFilterListener(
    private val holder: ActivityFilterHolder,
    private val subFilterText: TextView,
    private val actions: TrainingFilterListener,
    private val bottomSheet: SingleSelectorDialogFragment
) : SingleSelectorDialogFragment.ItemSelectionListener {
    override fun onItemSelected(position: Int) {
        // position indexes groupMuscleList, which has the first group followed by the sorted rest,
        // so the dialog items must follow that same order.
        val group = holder.groupMuscleList[position]
        holder.filterControl.subFilterId = group.code
        holder.filterControl.txtSubFilter = holder.itemView.context.getString(group.labelRes)
        subFilterText.text = holder.filterControl.txtSubFilter
        actions.onFilterValueChanged(
            holder.filterControl.filterType, group.code, (holder.bindingView.etSearchExercise as TextInputEditText).text.toString()
        )
        bottomSheet.dismiss()
    }
}
