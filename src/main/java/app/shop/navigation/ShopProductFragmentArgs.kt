/*
 * Rebuilds the product screen arguments from a Bundle; a missing "idProduct" key throws instead of
 * yielding a default.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductFragmentArgs(
    val idProduct: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopProductFragmentArgs {
            bundle.classLoader = ShopProductFragmentArgs::class.java.classLoader
            val idProduct : Int
            // getInt gives 0 for an absent key, so containsKey tells a missing id from a zero one.
            if (bundle.containsKey("idProduct")) {
                idProduct = bundle.getInt("idProduct")
            } else {
                throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
            }
            return ShopProductFragmentArgs(idProduct)
        }
    }
}
