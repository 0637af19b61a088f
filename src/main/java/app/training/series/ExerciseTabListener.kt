/*
 * Switches an exercise row between two panels as tabs change: the first tab shows the description
 * panel and hides the muscle-group panel, and any other tab does the reverse.
 */
package app.training.series

import android.view.View
import com.google.android.material.tabs.TabLayout

class ExerciseTabListener(
    private val holder: ExerciseViewHolder
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab changes nothing; unselect and reselect are ignored, so reselecting keeps the
        // current panel.
        tab?.let { currentTab ->
            if (currentTab.position == 0) {
                holder.binding.lyGroupMucle.visibility = View.GONE
                holder.binding.lyTabDescription.visibility = View.VISIBLE

            } else {
                holder.binding.lyTabDescription.visibility = View.GONE
                holder.binding.lyGroupMucle.visibility = View.VISIBLE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Not Used
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Not Used
    }
}
