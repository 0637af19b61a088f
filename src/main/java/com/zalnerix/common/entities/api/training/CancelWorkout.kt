/*
 * Plain value holder for a workout detail id, a member id and an integer reason code, with
 * equality and copy from the data class.
 */
package com.zalnerix.common.entities.api.training

data class CancelWorkout(
    val idWorkoutDetail:Long,
    val idMember:Int,
    val reason:Int
)
