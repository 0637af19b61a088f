/*
 * Booking parameters that Gson maps to the JSON keys in each SerializedName annotation; the seat
 * and connection id may be null.
 */
package com.zalnerix.common.entities.api.booking

import com.google.gson.annotations.SerializedName

data class BookingParams(
    @SerializedName("connectionClientId")
    val connectionClientId: String?,

    @SerializedName("bookedSeat")
    val bookedSeat: Int?,

    @SerializedName("forceBuyWithCredits")
    val forceBuyWithCredits: Boolean
)
