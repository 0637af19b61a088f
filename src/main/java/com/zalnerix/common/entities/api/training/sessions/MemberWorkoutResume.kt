/*
 * Holds a member's workout summary: total and validated session counts, goal details with image
 * names, and optional image URLs and description that default to null when omitted.
 */
package com.zalnerix.common.entities.api.training.sessions

data class MemberWorkoutResume(
    val countTotalSessions: Int,
    val countValidatedSessions: Int,
    val goal: String,
    val idGoal: Int,
    val idWorkoutHeader: Int,
    val imageGoal: String,
    val imageGoalBackground: String,
    val nameWorkout: String,
    val urlImageGoal: String? = null,
    val urlImageGoalBackground: String? = null,
    val description: String? = null,
)
