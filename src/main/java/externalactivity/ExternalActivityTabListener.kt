package externalactivity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment

class ExternalActivityTabListener(
    private val fragment: ExternalActivityFragment,
    private val fragments: ArrayList<Fragment>
) : TabLayout.OnTabSelectedListener {

    /**
     * A null tab does nothing. fragments needs an entry for every index tab.position can take, or the
     * lookup throws IndexOutOfBoundsException.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            fragment.childFragmentManager.beginTransaction().let { transaction ->
                transaction.replace(
                    R.id.fragments_external_activity,
                    fragments[tab.position]
                )
                transaction.commit()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Nothing to do here
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Nothing to do here
    }
}
