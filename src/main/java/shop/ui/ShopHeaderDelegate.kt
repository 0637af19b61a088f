/*
 * Receives shop header events (a chosen category, a search query, a cleared search or reset
 * filters) besides ProductSelectionListener's callbacks.
 */
package shop.ui

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import shop.ProductSelectionListener

interface ShopHeaderDelegate :
    ProductSelectionListener {

    // Category selection
    fun onCategorySelected(category: ShopCategoryItemDto)

    // Search related
    fun onSearchQuery(query: String)

    fun onSearchCleared()

    fun onFiltersReset()
}
