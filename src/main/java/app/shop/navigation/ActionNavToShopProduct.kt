/*
 * Navigation action to the product screen; each read builds a new Bundle holding the product id as
 * an Int under "idProduct".
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

data class ActionNavToShopProduct(
    val idProduct: Int,
) : NavDirections {
    override val actionId = R.id.action_nav_to_shop_product

    override val arguments : Bundle
        get() {
            val result = Bundle()
            result.putInt("idProduct", this.idProduct)
            return result
        }
}
