package app.wallet.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * Navigation actions from LoyaltyFragment.
 */
class LoyaltyFragmentDirections private constructor() {
    companion object {
        /**
         * The "redeem points" button's action.
         */
        fun actionNavigateToRedeemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_to_redeem_fragment)
    }
}
