package nav.wallet

import androidx.navigation.NavType

/**
 * A tab of the wallet's navigation: its argument name and the navigation type of that argument.
 */
internal class WalletTab(val name: String, val type: NavType<*>)
