/*
 * Navigation direction that passes a product id as an Int argument to the shop product
 * destination. Equality and the hash code come from that id alone.
 */
package app.diary.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R

/**
 * ActionNavToShopProduct(idProduct: Int).
 *
 * It is a [NavDirections] that navigates to nav_to_shop_product.
 *
 * You can pass a [idProduct] of type [Int].
 */
class ActionNavToShopProduct(val idProduct: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_nav_to_shop_product

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Written under the key idProduct into a new Bundle on every read of arguments.
            result.putInt("idProduct", this.idProduct)
            return result
        }

    override fun toString(): String {
        return StringBuilder("ActionNavToShopProduct").append("(idProduct=").append(idProduct)
            .append(")").toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNavToShopProduct) return false

        if (idProduct != other.idProduct) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the id itself, so equal ids give equal hashes, as equals requires.
        var result = idProduct
        return result
    }
}
