/*
 * Holds the current shop category selection: the category, optional filters keyed by int, sort
 * order, the adapter mode paired with a string, and the filter label texts.
 */
package shop.ui

import app.format.ResultState
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum

data class CategorySelectedProperties(
    var category: ShopCategoryItemDto?,
    var filters: Map<Int, String?>? = null,
    var orderBy: ResultState? = null,
    var typeAdapter: Pair<ModeShopAdapterTypeEnum, String>,
    var filtersLabelsTvList: ArrayList<String>? = null
)
