/*
 * Hosts the shop's category screens: it reads the category list and the chosen category from its
 * own navigation arguments and installs the navigation graph in its host fragment with both values
 * as the start arguments.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.shop.args.CategoriesShopActivityArgs
import fontscale.FontScaleAppCompatActivity
import com.proyecto.fitnessone.R
import databinding.ActivityCategoriesShopBinding

class CategoriesShopActivity : FontScaleAppCompatActivity() {

    private val viewModel: CategoriesShopActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCategoriesShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val navController = navHostFragment.navController
        // These keys must match the ones CategoriesShopFragment reads from its arguments; with a
        // different key the fragment finds no categories and builds no adapter.
        navController.setGraph(
            R.xml.shop_categories_graph,
            bundleOf(
                "CATEGORIES_DATA" to viewModel.categories,
                "CATEGORY_SELECTED" to viewModel.categorySelected
            )
        )
    }
}
