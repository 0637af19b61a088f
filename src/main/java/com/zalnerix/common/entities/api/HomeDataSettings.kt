/*
 * Holds two home-screen URLs, one for a JSON virtual section and one for an image.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class HomeDataSettings(
    @SerializedName("urlJsonVirtualSection")
    val urlJsonVirtualSection: String,
    @SerializedName("urlImageHomeApp")
    val urlImageHomeApp: String
)
