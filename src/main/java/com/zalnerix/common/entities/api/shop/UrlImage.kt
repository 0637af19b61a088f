/*
 * Links an image id and name to its product id and URL.
 */
package com.zalnerix.common.entities.api.shop

data class UrlImage(
    val idImage: Int,
    val idProduct: Int,
    val name: String,
    val url: String
)
