/*
 * Handles a pick in the activity sub-filter dialog: the chosen ActivityType's id and label go into
 * the holder's filterControl, the label is shown, the listener gets the current type, the new id
 * and the search text, and the dialog closes.
 */
package app.training.adapter

import android.widget.TextView
import app.dialog.SingleSelectorDialogFragment
import com.google.android.material.textfield.TextInputEditText
import training.listeners.TrainingFilterListener

internal class ActivityFilterListener(
    private val holder: ActivityFilterHolder,
    private val bottomSheet: SingleSelectorDialogFragment,
    private val textView: TextView,
    private val actions: TrainingFilterListener
) : SingleSelectorDialogFragment.ItemSelectionListener {
    override fun onItemSelected(position: Int) {
        // position indexes ActivityType.values(), so the dialog must list the types in declaration
        // order; a position out of that range throws.
        val activityType = ActivityType.values()[position]
        holder.filterControl.subFilterId = activityType.id
        holder.filterControl.txtSubFilter = bottomSheet.getString(activityType.labelRes)
        textView.text = holder.filterControl.txtSubFilter
        actions.onFilterValueChanged(
            holder.filterControl.filterType,
            activityType.id,
            (holder.bindingView.etSearchExercise as TextInputEditText).text.toString()
        )
        bottomSheet.dismiss()
    }
}
