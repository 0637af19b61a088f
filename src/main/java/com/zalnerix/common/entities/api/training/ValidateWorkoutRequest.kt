/*
 * Groups the exercises to validate with a satisfaction score and an optional day.
 */
package com.zalnerix.common.entities.api.training

data class ValidateWorkoutRequest(
    val mustValidateCurrentSession: Boolean,
    val exercisesToValidate: ArrayList<ValidateWorkout>,
    val statWorkout: StatWorkout? = null,
    val satisfaction: Int
)
