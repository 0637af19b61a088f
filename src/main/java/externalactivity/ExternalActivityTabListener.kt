package externalactivity

import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment

class ExternalActivityTabListener(
    private val fragment: ExternalActivityFragment,
    private val fragments: ArrayList<Fragment>
) : TabLayout.d_2 {

    /**
     * A null tab does nothing. fragments needs an entry for every index tab.d can take, or the
     * lookup throws IndexOutOfBoundsException.
     */
    override fun b(tab: TabLayout.f_2?) {
        tab?.let {
            a_2(fragment.X0()).let { transaction ->
                transaction.e(
                    R.id.fragments_external_activity,
                    fragments[tab.d]
                )
                transaction.c()
            }
        }
    }

    override fun a() {
        // Nothing to do here
    }

    override fun c() {
        // Nothing to do here
    }
}
