package app.shop.navigation

import app.drabetra.DrabeTraFragment
import com.proyecto.fitnessone.R
import com.zalnerix.shop.ui.fragments.MainShopFragment

/**
 * This is a callback for navigation events in the MainShopFragment.
 * It implements the DrabeTraFragment.CentersCallback interface.
 */
class MainShopNavCallback(
    private val fragment: MainShopFragment
    ) : DrabeTraFragment.CentersCallback {

    /**
     * The destination check stops a second navigation, such as a double tap, from firing once the
     * graph has already left the main shop.
     */
    override fun onCenterPicked() {
        val navController = fragment.navController

        // Checks if the current destination is the main shop fragment
        if (navController.currentDestination?.id == R.id.main_shop) {

            // Navigates to the QR fragment only from the main shop destination
                navController.navigate(
                    R.id.nav_to_qr,
                    null,
                    null
                )
        }
    }

    /**
     * Nothing happens on dismiss; the screen stays where it is.
     */
    override fun onSelectionCancelled() {
    }


}
