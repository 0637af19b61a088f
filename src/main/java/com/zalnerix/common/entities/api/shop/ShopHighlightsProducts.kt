/*
 * Wraps a required list of highlighted products in one value.
 */
package com.zalnerix.common.entities.api.shop

data class ShopHighlightsProducts(
    val productsHighlights: ArrayList<Product>
)
