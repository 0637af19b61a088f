/*
 * Switches the sport detail screen between two tab panels when a tab is selected. Position 0 shows
 * the observation layout and hides the description, and any other position does the reverse.
 */
package app.training.navargs

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment

class SportDetailTabSelectedListener(
    private val fragment: AddOrReplaceSportDetailFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab changes nothing, leaving whichever panel was visible.
        if (tab != null) {
            if (tab.position == 0) {
                fragment.binding.lyTabDescription.visibility = View.GONE
                fragment.binding.lyTabObservation.visibility = View.VISIBLE
            } else {
                fragment.binding.lyTabDescription.visibility = View.VISIBLE
                fragment.binding.lyTabObservation.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
