package app.center.ui

import app.drabetra.DrabeTraFragment
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment

/**
 * Bridges DrabeTraFragment navigation callbacks to the hosting MainCenterFragment.
 */
class MainCenterNavigationListener(val fragment: MainCenterFragment):DrabeTraFragment.CentersCallback {
    override fun onCenterPicked() {
        val controller = fragment.navController
        // Only navigate to the QR screen while the current destination is the center screen
        if (controller.currentDestination?.id == R.id.main_center){
            // Without the destination check, navigating from another screen could fail because
            // nav_to_qr may not exist there.
            controller.navigate(R.id.nav_to_qr, null, null)
        }
    }

    override fun onSelectionCancelled() {
        fragment.refreshData()
    }
}
