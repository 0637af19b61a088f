/*
 * Swaps the wallet's child fragment in frame_main_wallet to match the selected tab, indexing
 * walletFragment.getTabs() by tab position.
 */
package app.wallet.ui

import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.wallet.fragment.WalletFragment

class WalletTabListener(
    private val walletFragment: WalletFragment
) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored; a position beyond getTabs() throws.
        tab?.let {
            val fragment = walletFragment.getTabs()[tab.position].second
            walletFragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_main_wallet, fragment)
                .commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Reselecting does nothing, so the current tab is not reloaded.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
