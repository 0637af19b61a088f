/*
 * Swaps the sign-up/login content when a tab is selected. It records the tab position in the
 * fragment's initialTab, then replaces the initViewPager container in the child fragment manager.
 * Position 0 gets a new LoginFragment and any other position a RegisterFragment. Reselecting or
 * unselecting a tab does nothing, so tapping the current tab does not rebuild its content.
 */
package app.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.login.fragment.SignUpLoginFragment

class SignUpLoginTabListener(private val fragment: SignUpLoginFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored, and initialTab keeps its previous value.
        tab?.let {
            fragment.initialTab = tab.position
            // A new instance is created on every selection, so any input in the replaced form is
            // not carried over.
            val tabFragment: Fragment = when (tab.position) {
                0 -> {
                    LoginFragment()
                }
                else -> {
                    RegisterFragment()
                }
            }
            // Builds a transaction on the fragment's child fragment manager that replaces the initViewPager content, then
            // commits it.
            val transaction: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.initViewPager,
                tabFragment
            )
            // commit schedules the transaction, so the new fragment is attached later, not when
            // this method returns.
            transaction.commit()
        }
    }
}
