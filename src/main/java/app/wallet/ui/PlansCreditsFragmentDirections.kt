/*
 * Gives PlansCreditsFragment a NavDirections for its plans action, carrying no arguments; the
 * private constructor leaves the companion function as the only entry point.
 */
package app.wallet.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * Navigation actions from PlansCreditsFragment.
 */
class PlansCreditsFragmentDirections private constructor() {
    companion object {
        /**
         * The "manage plans" button's action.
         */
        fun actionNavigatePlansFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_plans_fragment)
    }
}
