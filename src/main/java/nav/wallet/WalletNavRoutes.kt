/*
 * Builds the route "wallet/home" and one navigation argument per WalletTab, named after the tab;
 * tabs is empty, so mappedTabs is empty too.
 */
package nav.wallet

import androidx.navigation.navArgument

internal open class WalletNavRoutes {

    private val walletRoute = "wallet"
    private val homeRoute = "home"

    private val tabs = emptyList<WalletTab>()


    val route = listOf(walletRoute, homeRoute).joinToString("/")

    val mappedTabs = tabs.map { tab ->
        navArgument(tab.name, WalletTabNavArgument(tab))
    }

}
