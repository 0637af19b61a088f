/*
 * Toggles the two detail panes of the given fragment as tabs are selected. Tab 0 shows the
 * observation pane and hides the description pane, and any other tab does the reverse. Reselecting
 * or unselecting a tab changes nothing, and a null tab is ignored.
 */
package app.training.navargs

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment

class DetailTabListener(val fragment: AddOrReplaceActivityDetailFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            with(fragment) {
                // Only position 0 is special, so with three tabs both position 1 and position 2
                // show the description pane.
                if (tab.position == 0) {
                    binding.lyTabDescription.visibility = View.GONE
                    binding.lyTabObservation.visibility = View.VISIBLE
                } else {
                    binding.lyTabDescription.visibility = View.VISIBLE
                    binding.lyTabObservation.visibility = View.GONE
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
