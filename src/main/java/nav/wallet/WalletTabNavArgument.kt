/*
 * Navigation argument builder that copies the type its WalletTab carries onto the argument.
 */
package nav.wallet

import androidx.navigation.NavArgumentBuilder

internal class WalletTabNavArgument(
    private val tab: WalletTab,
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = tab.type
    }

}
