package app.training.adapter

import android.view.View

/**
 * The strength button of the add/replace list header: clears the filters and searches strength
 * exercises (type 5), as the other type buttons do for their types.
 */
internal class HeaderClickListener(
    private val holder: ActivityFilterHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.resetFilters()
        holder.filterControl.filterType = 5
        holder.selectFilterType(5, holder.delegate, true)
        holder.updateSubFilterText(holder.filterControl.filterType, holder.bindingView.tvShowingExercises, -1)
    }
}
