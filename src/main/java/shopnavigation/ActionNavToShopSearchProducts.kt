package shopnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * From the shop's home to the product search; it carries no arguments.
 */
class ActionNavToShopSearchProducts : NavDirections {
    override val actionId = R.id.action_nav_to_shop_search_products

    override val arguments: Bundle
        get() = Bundle()
}
