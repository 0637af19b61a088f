/*
 * Pairs one booking text line with its BookingInfoType.
 */
package com.zalnerix.common.entities.uimodel.elbemex

import com.zalnerix.common.entities.api.booking.BookingInfoType

data class BookingInfo(
    var info: String,
    var type: BookingInfoType
)
