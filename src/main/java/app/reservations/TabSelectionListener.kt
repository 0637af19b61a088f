/*
 * Keeps the fragment's ViewPager2 in step with its TabLayout by showing the page whose index
 * matches the selected tab; unselect and reselect events are ignored.
 */
package app.reservations

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalnerix.elbemex.ui.fragment.MainElbeMexFragment

class TabSelectionListener(
  private val fragment: MainElbeMexFragment
) : TabLayout.OnTabSelectedListener {

  override fun onTabSelected(tab: TabLayout.Tab) {
    (fragment.binding.clicker as ViewPager2).setCurrentItem(tab.position)
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {}

  override fun onTabReselected(tab: TabLayout.Tab?) {}
}
