package shopnavigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * From the shop's home to the product search, on the categories screen that holds the search box:
 * the shop's categories, the first one selected (the screen's arguments).
 */
class ActionNavToShopSearchProducts(private val categories: List<ShopCategoryItemDto>) : NavDirections {
    override val actionId = R.id.action_nav_to_shop_search_products

    override val arguments: Bundle
        get() = bundleOf("categorySelected" to categories.first(), "categories" to ShopCategoriesDto(categories))
}
