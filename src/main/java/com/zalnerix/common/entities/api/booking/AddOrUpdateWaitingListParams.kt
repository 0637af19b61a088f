/*
 * Pairs a schedule id with an integer booking wait type.
 */
package com.zalnerix.common.entities.api.booking

data class AddOrUpdateWaitingListParams(
    val idSchedule: Int,
    val bookingWaitType: Int
)
