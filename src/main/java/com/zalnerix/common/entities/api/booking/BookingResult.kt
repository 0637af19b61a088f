/*
 * Booking outcome flag with optional message code, exception and schedule, all mutable.
 */
package com.zalnerix.common.entities.api.booking

import booking.realtime.BookingException

data class BookingResult constructor(
    var result: Boolean,
    var message: Int? = null,
    var bookingException: BookingException? = null,
    var schedule: Schedule? = null
)
