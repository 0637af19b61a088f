/*
 * Models a search result whose JSON keys Gson maps by name, and converts it into a Product with
 * one price, one default image and empty image and category lists.
 */
package com.zalnerix.common.entities.api.shop

import com.google.gson.annotations.SerializedName

data class ProductDooSearch(
    val description: String? = null,
    val dfid: String,
    val id: String,
    @SerializedName("image_link")
    val imageLink: String,
    val link: String,
    val price: Double,
    @SerializedName("sale_price")
    val salePrice: Double? = null,
    val title: String
)

/**
 * The string id is parsed as an Int, so a non-numeric id throws NumberFormatException before any
 * Product exists.
 */
fun ProductDooSearch.mapToProduct(): Product {
    /**
     * The single Price gets an empty country, and priceBeforeDiscount takes salePrice, or 0.0 when
     * there is none.
     */
    return Product(
        description = description,
        id = this.id.toInt(),
        urlDefaultImage = UrlImage(
            0,
            this.id.toInt(),
            "",
            imageLink
        ),
        descriptionShort = "",
        isProductsHighlight = false,
        name = title,
        price = arrayListOf(
            Price(
                country = "",
                price = price,
                priceBeforeDiscount = salePrice ?: 0.0
            )
        ),
        link = link,
        categories = arrayListOf(),
        urlImages = arrayListOf()
    )
}
