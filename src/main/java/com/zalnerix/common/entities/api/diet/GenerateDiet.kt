/*
 * Immutable holder for body, activity and goal values, all required and non-null.
 */
package com.zalnerix.common.entities.api.diet

data class GenerateDiet(
    val gender: Int,
    val birthdate: String,
    val height: Int,
    val weight: Double,
    val activityLevel: Int,
    val target: Int,
    val workoutTimeOfDay: Int
)
