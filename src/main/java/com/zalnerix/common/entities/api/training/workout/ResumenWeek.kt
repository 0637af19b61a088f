/*
 * Pairs a week number with its session count for a workout summary.
 */
package com.zalnerix.common.entities.api.training.workout

data class ResumenWeek(
    val totalSession: Int,
    val weekNumber: Int,
)
