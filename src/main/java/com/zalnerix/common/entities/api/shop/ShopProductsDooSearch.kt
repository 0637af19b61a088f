/*
 * Carries a page number, the query text and its result list.
 */
package com.zalnerix.common.entities.api.shop

data class ShopProductsDooSearch(

    val page: Int,
    val query: String,
    val results: ArrayList<ProductDooSearch>

)
