/*
 * Pairs an exercise id with whether that exercise was completed.
 */
package com.zalnerix.common.entities.api.training

data class ValidateWorkout(
    val id:Long,
    val isCompleted: Boolean
)
