/*
 * Groups a schedule's access times, all kept as strings, with a flag for booking release.
 */
package com.zalnerix.common.entities.api.booking

data class ScheduleAccess(
    val endTimeAccess: String,
    val isBookingRelease: Boolean,
    val startTimeAccessWithBooking: String,
    val startTimeAccessWithOutBooking: String,
    val startTimeBookingRelease: String
)
