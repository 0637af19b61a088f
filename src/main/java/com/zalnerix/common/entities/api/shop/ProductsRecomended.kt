/*
 * Holds an optional list of recommended products, which defaults to absent.
 */
package com.zalnerix.common.entities.api.shop

data class ProductsRecomended(
    val productsRecommended: ArrayList<Product>? = null,
)
