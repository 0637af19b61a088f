/*
 * Holds one session of a workout: its numbering, an integer state, times as text plus made
 * seconds, and an optional completion date defaulting to null.
 */
package com.zalnerix.common.entities.api.training.sessions

data class MemberWorkoutSession(
    val idWorkoutHeader: Int,
    val numberSession: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val sessionState: Int,
    val totalTimeSession: String,
    val totalTimeSessionMade: String,
    val totalTimeSessionSecondsMade: Int,
    val dateCompleted: String? = null,
)
