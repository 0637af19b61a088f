/*
 * Holds booking rules as read-only values: day, hour and minute limits on booking and access,
 * flags for booking, streaming, capacity display and the wait queue, and integer codes for type
 * and origin.
 */
package com.zalnerix.common.entities.api.booking

/**
 * Every property is a non-null val, so each must be supplied when constructed.
 */
data class Permission(
    val amountDays: Int,

    val amountHours: Int,

    val amountMinutesOfBookingsUntil: Int,

    val amountMinutesToAccessUntil: Int,

    val amountMinutesToAccessWithBookingFrom: Int,

    val bookingType: Int,

    val canBook: Boolean,

    val canBookFromOtherPlatform: Boolean,

    val isActiveStreaming: Boolean,

    val isHideCapacityAndAvailability: Boolean,

    val isSetupByHours: Boolean,

    val mustShowStaffOnSchedule: Boolean,

    val origin: Int,

    val timeResetBookings: String,

    val isActiveWaitQueue: Boolean,

    val isActiveWaitQueueNotification: Boolean,

    val isActiveWaitQueueAutomatic: Boolean,

    val amountMinutesFromActivityWaitQueue: Int,
)
