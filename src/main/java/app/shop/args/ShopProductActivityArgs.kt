/*
 * Rebuilds the product screen argument from a Bundle and requires the idProduct key to be present.
 */
package app.shop.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopProductActivityArgs(
  val idProduct: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopProductActivityArgs {
      bundle.setClassLoader(ShopProductActivityArgs::class.java.classLoader)
      val __idProduct : Int
      // Without this check, getInt would silently return 0 for a missing key instead of throwing.
      if (bundle.containsKey("idProduct")) {
        __idProduct = bundle.getInt("idProduct")
      } else {
        throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
      }
      return ShopProductActivityArgs(__idProduct)
    }
  }
}
