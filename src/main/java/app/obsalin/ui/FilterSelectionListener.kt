/*
 * Applies a pick from the objective selector to the header: it sets the label and selected
 * objective id, reports that id with the current search text to the delegate, then dismisses the
 * sheet.
 */
package app.obsalin.ui

import app.dialog.SingleSelectorDialogFragment
import com.proyecto.fitnessone.R

class FilterSelectionListener(
    private val header: ObsaLinHeaderHolder,
    private val bottomSheet: SingleSelectorDialogFragment,
) : SingleSelectorDialogFragment.ItemSelectionListener {

    override fun onItemSelected(position: Int) {
        val tvShowingRoutines = header.binding.tvShowingRoutines

        when (position) {
            ObsaLinHeaderHolder.ALL_ROUTINES_ID -> {
                val all = header.itemView.context.getString(R.string.txt_all_routine)
                tvShowingRoutines.text = all
                header.selectedObjectiveId = -1
                header.delegate.onRoutineFilterChanged(
                    header.selectedObjectiveId, header.searchInput.text.toString()
                )
            }

            else -> {
                // Index 0 is the all entry, so position p maps to key p minus one of the same map
                // the selector took its titles from; position 2 picks the second key.
                header.selectedObjectiveId = header.objectives.keys.toList()[position - 1]
                tvShowingRoutines.text = header.objectives[header.selectedObjectiveId]
                header.delegate.onRoutineFilterChanged(
                    header.selectedObjectiveId, header.searchInput.text.toString()
                )
            }
        }

        bottomSheet.dismiss()
    }
}
