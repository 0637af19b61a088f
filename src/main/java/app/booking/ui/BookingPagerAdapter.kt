/*
 * Feeds a ViewPager2 from a fixed list of fragments, returning the list's own instance at each
 * position, hosted by the parent fragment's child fragment manager and lifecycle.
 */
package app.booking.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class BookingPagerAdapter(fragmentParent: Fragment, private val listTabs: ArrayList<Fragment>) : FragmentStateAdapter(fragmentParent.childFragmentManager, fragmentParent.lifecycle) {
	
	override fun createFragment(position: Int): Fragment {
		return listTabs[position]
	}
	
	override fun getItemCount(): Int {
		return listTabs.size
	}
}
