/*
 * Opens the shop's product screen for one product: after inflating the layout and finding the host
 * fragment, it takes the product id from its navigation arguments and navigates from the graph's
 * start destination to the product destination, passing the id under "idProduct".
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.shop.args.ShopProductActivityArgs
import fontscale.FontScaleAppCompatActivity
import com.proyecto.fitnessone.R
import databinding.ActivityShopProductBinding

class ShopProductActivity : FontScaleAppCompatActivity() {

    private val viewModel: ShopProductActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShopProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHostFragment.navController
        val idProduct = viewModel.idProduct
        val currentDestination = navController.currentDestination
        // The action is looked up on the current destination first, so if that destination has no
        // such action nothing is navigated and the start destination stays on screen.
        currentDestination?.getAction(R.id.action_to_shop_product)?.let {
            navController.navigate(
                R.id.action_to_shop_product, Bundle().apply {
                    putInt("idProduct", idProduct)
                }, null
            )
        }
    }
}
