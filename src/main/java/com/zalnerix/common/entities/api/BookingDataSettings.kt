/*
 * Carries two optional external booking URLs, which Gson maps from JSON keys with the same names.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class BookingDataSettings (
    @SerializedName("urlExternalBooking")
    val urlExternalBooking: String? = null,
    @SerializedName("urlSecondaryExternalBooking")
    val urlSecondaryExternalBooking: String? = null,
)
