package shop

import android.view.View
import app.shop.navigation.ActionNavToShopCategories
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.fragments.MainShopFragment

/**
 * Click on a category of the shop's home (kind 1): opens the category's products with every
 * category, so the next screen can switch between them.
 */
class CategoryClickListener(
    private val target: Any,
    private val category: ShopCategoryItemDto,
    private val categories: List<ShopCategoryItemDto>,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val navController = (target as MainShopFragment).navController
                // Only from a destination that declares the action, so a second tap does nothing.
                if (navController.currentDestination?.getAction(R.id.action_nav_to_shop_categories) != null) {
                    navController.navigate(ActionNavToShopCategories(category, ShopCategoriesDto(categories)))
                }
            }
        }
    }
}
