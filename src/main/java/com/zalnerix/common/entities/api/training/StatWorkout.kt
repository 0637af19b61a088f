/*
 * Identifies one workout day by week number, day number and header id.
 */
package com.zalnerix.common.entities.api.training

data class StatWorkout(
   val dayNumber:Int,
   val weekNumber:Int,
   val idWorkoutHeader:Int
)
