/*
 * Handles a choice in a single-selection dialog of executions. The picked entry's name goes into
 * the holder's execution label, its id is passed to callback.onSerieDeleted, and then the dialog
 * is dismissed.
 */
package app.training.series

import app.dialog.SingleSelectorDialogFragment
import com.zalnerix.common.entities.api.training.workout.Execution
import training.listeners.SerieEditListener

class ExecutionPickListener(
    private val executions: Array<Execution>,
    private val holder: SerieInfoHolder,
    private val callback: SerieEditListener,
    private val dialog: SingleSelectorDialogFragment

) : SingleSelectorDialogFragment.ItemSelectionListener {

    override fun onItemSelected(position: Int) {
        // position is used directly as an array index, so it must lie within executions.
        executions[position].let {
            holder.binding.tvExecutionType.text = it.name
            callback.onSerieDeleted(it.id)
        }
        dialog.dismiss()
    }
}
