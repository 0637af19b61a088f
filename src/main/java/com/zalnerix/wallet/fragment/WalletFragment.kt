package com.zalnerix.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.repository2.SettingsRepository
import app.wallet.ui.LoyaltyFragment
import app.wallet.ui.PlansCreditsFragment
import app.wallet.ui.WalletTabListener
import com.proyecto.fitnessone.R
import databinding.FragmentWalletBinding
import org.koin.android.ext.android.inject

/**
 * The wallet: one tab per reward the center offers (loyalty points; plans and credits for premium
 * members), each tab's fragment shown in frame_main_wallet.
 */
class WalletFragment : Fragment() {

    lateinit var navController: NavController
    lateinit var binding: FragmentWalletBinding
    private val settingsRepository: SettingsRepository by inject()

    /**
     * Titles and fragments of the tabs, in tab order. Loyalty needs the center's loyalty permission;
     * plans and credits need the center's premium permission and the member's own premium service.
     */
    fun getTabs(): List<Pair<String, Fragment>> {
        val tabs = mutableListOf<Pair<String, Fragment>>()
        val centerPermission = settingsRepository.loadCenterSettings().centerPermission
        if (centerPermission.isActiveLoyalty) {
            tabs.add(Pair(getString(R.string.txt_points), LoyaltyFragment()))
        }
        if (centerPermission.isActivePremium && settingsRepository.loadMemberPermission().isActiveServicePremiun) {
            tabs.add(Pair(getString(R.string.txt_plans_and_credits), PlansCreditsFragment()))
        }
        return tabs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        val tabs = getTabs()
        tabs.forEach { binding.tabsWallet.addTab(binding.tabsWallet.newTab().setText(it.first)) }
        binding.tabsWallet.addOnTabSelectedListener(WalletTabListener(this))
        // The first tab's fragment is shown at once; the listener handles later selections.
        if (tabs.isNotEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frame_main_wallet, tabs[0].second)
                .commit()
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
