/*
 * Pairs one product with a required list of highlighted products.
 */
package com.zalnerix.common.entities.api.shop

data class ShopProductDetails(
    val product: Product,
    val productsHighlights: ArrayList<Product>

)
