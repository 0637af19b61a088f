/*
 * Swaps the profile's child fragment to match the selected tab, looking it up by tab position in
 * tabsProfile and replacing the content of frame_main_profile.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class ProfileTabSelectedListener(
    private val fragment: MainProfileFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored; otherwise the tab position is used directly as the index into
        // tabsProfile.
        if (tab != null) {
            val tabFragment = fragment.tabsProfile[tab.position] as Fragment
            fragment.childFragmentManager.commit {
                replace(R.id.frame_main_profile, tabFragment)
            }
        }
    }

    /**
     * Unselecting or reselecting a tab leaves the shown fragment unchanged.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
