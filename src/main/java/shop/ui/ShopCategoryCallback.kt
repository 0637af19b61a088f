/*
 * Callback contract for category taps and subcategory requests, each carrying the selected
 * ShopCategoryItemDto.
 */
package shop.ui

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

interface ShopCategoryCallback {
    fun requestSubcategories(categorySelected: Pair<ShopCategoryItemDto, String>)
    fun onCategoryClick(categorySelected: ShopCategoryItemDto)
}
