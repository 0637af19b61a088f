package com.zalnerix.common.entities.uimodel.elbemex

/**
 * Booking systems a center can use, by the id its settings send as bookingType.
 */
enum class BookingType(val id: Int) {
    ZALNERIX(1)
}
