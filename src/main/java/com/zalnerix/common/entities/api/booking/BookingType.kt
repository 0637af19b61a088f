/*
 * Names integer booking-state codes as compile-time constants for comparison with raw integer
 * fields.
 */
package com.zalnerix.common.entities.api.booking

object BookingType {
    const val AVAILABLE = 0
    const val CAN_BOOK = 1
    const val COMPLETED_ONLINE = 2
    const val BOOKED = 3
    const val CANCELED = 4
    const val CAN_BOOK_SOON = 5
    const val FINISHED = 6
    const val COMPLETED = 7
    const val PENALIZED = 8
    /**
     * Codes jump from 8 to 11; no constant uses 9 or 10.
     */
    const val NOT_AVAILABLE = 11
    const val STREAMING_AVAILABLE = 12
    const val STREAMING_SOON = 13
    const val WAIT_QUEUE_AVAILABLE = 14
    const val IN_WAIT_QUEUE = 15
}
