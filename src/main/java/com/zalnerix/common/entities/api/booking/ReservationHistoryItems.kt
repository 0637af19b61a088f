/*
 * Groups the schedules for one program date, held as a string.
 */
package com.zalnerix.common.entities.api.booking

data class ReservationHistoryItems(
    val dateProgram: String,
    val schedules: List<Schedule>
)
