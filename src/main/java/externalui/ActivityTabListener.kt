package externalui

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment

/**
 * Tabs of the external activity screen: the selected tab's fragment (same position in [tabs])
 * replaces the one in the screen's tab container.
 */
class ActivityTabListener(
    private val fragment: ExternalActivityFragment,
    private val tabs: List<Fragment>
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.fragments_external_activity, tabs[it.position])
                .commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
