package nav.wallet

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

internal class NavContentLambda(
    private val content: (NavBackStackEntry, Composer, Int) -> Unit
) : (NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * With a fixed mask of 8, a change mask from the caller never reaches the content.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The incoming change mask is ignored; the content always gets a fixed one.
        content(entry, composer, 8)
    }

}
