package shopnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * From the shop's home to the member's wallet; it carries no arguments.
 */
class ActionNavToWallet : NavDirections {
    override val actionId = R.id.action_nav_to_wallet

    override val arguments: Bundle
        get() = Bundle()
}
