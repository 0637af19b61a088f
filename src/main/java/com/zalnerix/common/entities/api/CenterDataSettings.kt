/*
 * Center settings read by Gson: primary and secondary booking types, a virtual section string, a
 * home image URL, and optional public capacity, LOPD, LOPD diet and FAQ URLs.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * jsonVirtualSection is typed as a plain String, not a nested object.
 */
data class CenterDataSettings (
    @SerializedName("bookingType")
    val bookingType: Int,
    @SerializedName("bookingTypeSecondary")
    val bookingTypeSecondary: Int,
    @SerializedName("jsonVirtualSection")
    val jsonVirtualSection: String,
    @SerializedName("imageHomeAppUrl")
    val imageHomeAppUrl: String,
    @SerializedName("publicCapacityUrl")
    val publicCapacityUrl: String? = null,
    @SerializedName("publicLOPDUrl")
    val publicLOPDUrl: String? = null,
    @SerializedName("publicLOPDDietUrl")
    val publicLOPDDietUrl: String? = null,
    @SerializedName("publicFAQUrl")
    val publicFAQUrl: String? = null,
)
