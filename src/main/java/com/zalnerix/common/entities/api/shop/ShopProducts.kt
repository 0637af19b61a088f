/*
 * Wraps a required list of products in one value object.
 */
package com.zalnerix.common.entities.api.shop

data class ShopProducts(
    val products: ArrayList<Product>

)
