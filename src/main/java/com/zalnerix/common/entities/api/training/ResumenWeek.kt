/*
 * Value holder pairing a session total with its week number.
 */
package com.zalnerix.common.entities.api.training

data class ResumenWeek(
    val totalSession: Int,
    val weekNumber: Int,
)
