/*
 * Holds the booking settings of one schedule as immutable values: seat counts and layout, access
 * and streaming flags, and whether booking costs credits.
 */
package com.zalnerix.common.entities.api.booking

data class BookingInfo(
    val bookedPlaces: Int,
    val idSchedule: Int,
    val isAccessOpen: Boolean,
    val isCustomAccessConfiguration: Boolean,
    val isCustomUrl: Boolean,
    val isNumberedSeat: Boolean,
    val isReservable: Boolean,
    val isStreaming: Boolean,
    val maxSeatOnline: Int,
    val mustStartByStaff: Boolean,
    val seatByRow: Int,
    val urlStreaming: String?,
    val isPayment: Boolean,
    val amountCredits: Int
)
