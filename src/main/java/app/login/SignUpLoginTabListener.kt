package app.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.g0_2
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.login.fragment.SignUpLoginFragment

/**
 * Swaps the tab's content and records the selected position in initialTab.
 */
class SignUpLoginTabListener(private val fragment: SignUpLoginFragment) : TabLayout.d_2 {
    override fun a() {}
    override fun c() {}
    override fun b(tab: TabLayout.f_2?) {
        tab?.let {
            fragment.initialTab = tab.d
            // Position 0 shows login; any other position shows registration.
            val tabFragment: Fragment = when (tab.d) {
                0 -> {
                    LoginFragment()
                }
                else -> {
                    RegisterFragment()
                }
            }
            // Builds a transaction on fragment.X0() that replaces the initViewPager content, then
            // commits it.
            val transaction: g0_2 = androidx.fragment.app.a_2(fragment.X0())
            transaction.e(
                R.id.initViewPager,
                tabFragment
            )
            transaction.c()
        }
    }
}
