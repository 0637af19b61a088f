/*
 * Pages a fixed list of titled fragments in a ViewPager2. The page count is the list size.
 */
package app.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: ArrayList<Pair<String, Fragment>>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = this.tabs.size

    /**
     * Returns the stored fragment instance for that position rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = this.tabs[position].second


}
